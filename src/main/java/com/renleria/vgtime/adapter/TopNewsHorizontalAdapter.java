/*
 * Shows a list of items as rows of three article titles. Tapping a title opens that item, and
 * items of type 1 also log an analytics event. getItemCount reports three rows once the list holds
 * at least nine items, and none otherwise. onBindViewHolder maps row p to list indices 3p, 3p+1
 * and 3p+2 and parses each item's object as JSON into an ItemArticleBean for its title. Each
 * holder also forwards taps on the row outside the titles to the optional OnItemClickListener.
 */
package com.renleria.vgtime.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.channel.ItemArticleBean;
import com.renleria.vgtime.bean.channel.ItemBean;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.umeng.analytics.MobclickAgent;

import com.renleria.vgtime.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopNewsHorizontalAdapter extends BaseRecyclerAdapter<ItemBean> {
    /**
     * This one Activity is used to inflate rows, as the analytics context, and as the context for
     * UIHelper navigation.
     */
    private Activity activity;
    private OnItemClickListener itemClickListener;

    public TopNewsHorizontalAdapter(Activity activity, List<ItemBean> dataList) {
        this.activity = activity;
        // The list is kept by reference, so later changes to it are seen by binding and by click
        // handling.
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // position here is a row index, so rows 0 to 2 report the types of list items 0 to 2, not
        // of the items they display. onCreateViewHolder ignores the type and always inflates the
        // same layout.
        return dataList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_top_short_news, parent, false);
        RecyclerView.ViewHolder viewHolder = new TopicHorizontalArticleHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TopicHorizontalArticleHolder) {
            TopicHorizontalArticleHolder topicHolder = (TopicHorizontalArticleHolder) holder;
            // Row p reads items 3p to 3p+2; for example, row 2 uses indices 6, 7 and 8. That is
            // why getItemCount requires nine items. getObject() is stringified and reparsed, so it
            // must hold JSON that fits ItemArticleBean.
            final ItemArticleBean articleBean = JSON.parseObject(dataList.get(position * 3).getObject().toString(), ItemArticleBean.class);
            final ItemArticleBean articleBean2 = JSON.parseObject(dataList.get(position * 3 + 1).getObject().toString(), ItemArticleBean.class);
            final ItemArticleBean articleBean3 = JSON.parseObject(dataList.get(position * 3 + 2).getObject().toString(), ItemArticleBean.class);
            topicHolder.tv_top_news_title_1.setText(articleBean.getTitle());
            topicHolder.tv_top_news_title_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index is recomputed from the captured row position at tap time, so the
                    // tap acts on whatever item sits there then. Only type 1 items log the
                    // analytics event, but every tap goes on to showItemClick.
                    if (dataList.get(position * 3).getType() == 1) {
                        // The item is parsed again here rather than reusing articleBean, because
                        // the list entry may differ from what was bound.
                        ItemArticleBean item = JSON.parseObject(dataList.get(position * 3).getObject().toString(), ItemArticleBean.class);
                        Map<String, String> param = new HashMap<>();
                        param.put("topic_title", StringUtils.getAnalyticStr(item));
                        MobclickAgent.onEvent(activity, "horizontal_short_topic", param);
                    }
                    UIHelper.showItemClick(activity, dataList.get(position * 3));
                }
            });
            // The second title follows the same pattern as the first, at index 3p+1.
            topicHolder.tv_top_news_title_2.setText(articleBean2.getTitle());
            topicHolder.tv_top_news_title_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataList.get(position * 3+1).getType() == 1) {
                        ItemArticleBean item = JSON.parseObject(dataList.get(position * 3+1).getObject().toString(), ItemArticleBean.class);
                        Map<String, String> param = new HashMap<>();
                        param.put("topic_title", StringUtils.getAnalyticStr(item));
                        MobclickAgent.onEvent(activity, "horizontal_short_topic", param);
                    }
                    UIHelper.showItemClick(activity, dataList.get(position * 3+1));
                }
            });
            // The third title follows the same pattern, at index 3p+2.
            topicHolder.tv_top_news_title_3.setText(articleBean3.getTitle());
            topicHolder.tv_top_news_title_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataList.get(position * 3+2).getType() == 1) {
                        ItemArticleBean item = JSON.parseObject(dataList.get(position * 3+2).getObject().toString(), ItemArticleBean.class);
                        Map<String, String> param = new HashMap<>();
                        param.put("topic_title", StringUtils.getAnalyticStr(item));
                        MobclickAgent.onEvent(activity, "horizontal_short_topic", param);
                    }
                    UIHelper.showItemClick(activity, dataList.get(position * 3+2));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With 8 items nothing shows. With 12 items there are still three rows, and items 9 to 11
        // are never displayed.
        return dataList.size() >= 9 ? 3 : 0;
    }

    /**
     * This holder exposes the three title views and relays taps on the whole row.
     */
    class TopicHorizontalArticleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_top_news_title_1)
        TextView tv_top_news_title_1;
        @BindView(R.id.tv_top_news_title_2)
        TextView tv_top_news_title_2;
        @BindView(R.id.tv_top_news_title_3)
        TextView tv_top_news_title_3;

        TopicHorizontalArticleHolder(View itemView) {
            super(itemView);
            // The @BindView fields must be filled here before onBindViewHolder sets text on them.
            ButterKnife.bind(this, itemView);
            // A title that has its own click listener handles its own taps, so only taps on the
            // rest of the row reach onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is
                // pending, and that value is passed on unchecked.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

}
