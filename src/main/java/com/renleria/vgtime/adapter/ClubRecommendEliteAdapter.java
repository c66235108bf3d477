package com.renleria.vgtime.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.channel.ItemArticleBean;
import com.renleria.vgtime.bean.common_list.CommonListBean;
import com.renleria.vgtime.listener.OnItemClickListener;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;

import java.net.URLDecoder;
import java.util.List;

/**
 * The elite posts of the club recommend header, a horizontal row of cards: the post's cover (a
 * short post's first image) and its title (a short post's text, or its author's name plus
 * "的发布" when it has none). A tap on a card goes to the OnItemClickListener with its position.
 */
public class ClubRecommendEliteAdapter extends BaseRecyclerAdapter<CommonListBean> {
    private Context context;
    private OnItemClickListener listener;

    public ClubRecommendEliteAdapter(Context context, List<CommonListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EliteHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_club_recommend_elite_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EliteHolder eliteHolder = (EliteHolder) holder;
        ItemArticleBean article = list.get(position).getArticle();
        if (article.getIs_short()) {
            if (TextUtils.isEmpty(article.getContent())) {
                eliteHolder.tv_title.setText(article.getUser_name() + "的发布");
            } else {
                eliteHolder.tv_title.setText(article.getContent());
            }
            ImageLoaderManager.loadImage(context, firstImage(article.getImages()), eliteHolder.iv_cover, Utils.dip2px(150), 2);
        } else {
            eliteHolder.tv_title.setText(article.getTitle());
            ImageLoaderManager.loadImage(context, article.getCover(), eliteHolder.iv_cover, Utils.dip2px(150), 2);
        }
    }

    /**
     * The first of the URL-encoded, comma-separated images, or "" when there is none (loading ""
     * clears what a recycled card showed).
     */
    private static String firstImage(String images) {
        if (TextUtils.isEmpty(images)) {
            return "";
        }
        String[] urls = URLDecoder.decode(images).split(",");
        return urls.length > 0 ? urls[0] : "";
    }

    class EliteHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_title;

        EliteHolder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_club_recommend_elite_cover);
            tv_title = itemView.findViewById(R.id.tv_club_recommend_elite_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
