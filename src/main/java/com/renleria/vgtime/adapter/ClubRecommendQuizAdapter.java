/*
 * Shows question posts as plain rows, each bound from the article of the CommonListBean at its
 * position. The list is the caller's, kept by reference in BaseRecyclerAdapter, so getItemCount
 * follows it and the caller must notify after changing it. Each QuizHolder wires its click once
 * and resolves the position only when the row is tapped.
 */
package com.renleria.vgtime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.channel.ItemArticleBean;
import com.renleria.vgtime.bean.common_list.CommonListBean;
import com.renleria.vgtime.listener.OnItemClickListener;
import com.renleria.vgtime.util.StringUtils;

import app.util.ColorUtils;

import java.util.List;

/**
 * The questions of the club recommend header, one row each: the title, the reply count and
 * whether a best answer was chosen. A tap on a row goes to the OnItemClickListener with its
 * position.
 */
public class ClubRecommendQuizAdapter extends BaseRecyclerAdapter<CommonListBean> {
    private Context context;
    private OnItemClickListener listener;

    public ClubRecommendQuizAdapter(Context context, List<CommonListBean> list) {
        this.context = context;
        // Stored in the base class's list field, which getData() returns first and getItemCount
        // counts.
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuizHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_club_recommend_quiz_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuizHolder quizHolder = (QuizHolder) holder;
        ItemArticleBean article = list.get(position).getArticle();
        quizHolder.tv_title.setText(article.getTitle());
        // A null reply count counts as 0, which shows "暂无回答". A positive count shows StringUtils'
        // formatted number followed by "回答".
        int replyNum = article.getReply_num() == null ? 0 : article.getReply_num();
        quizHolder.tv_reply.setText(replyNum > 0 ? StringUtils.getReplyCountNumber(replyNum) + "回答" : "暂无回答");
        // Same marks as the question rows of the feed.
        if (article.getIs_solved()) {
            quizHolder.tv_state.setText("已有最佳答案 >");
            quizHolder.tv_state.setTextColor(ColorUtils.getColor(context, R.color.text_blue));
        } else {
            quizHolder.tv_state.setText("待解决 >");
            quizHolder.tv_state.setTextColor(ColorUtils.getColor(context, R.color.text_black_vice));
        }
    }

    class QuizHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_reply;
        TextView tv_state;

        QuizHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_club_recommend_quiz_title);
            tv_reply = itemView.findViewById(R.id.tv_club_recommend_quiz_reply);
            tv_state = itemView.findViewById(R.id.tv_club_recommend_quiz_state);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not at bind time, so a row shifted by
                    // inserts reports its current index. NO_POSITION, for a holder being removed
                    // or not yet laid out, drops the tap.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
