/*
 * Lays out the history page as a flat list of title rows and content rows, each content row
 * holding either a horizontal list of activities or a flow of tag chips. convert picks the branch
 * by view type and then by the row's beanType. The activity row reads the list set by
 * setActivityList, while each tag row uses the tag list of its own item. Taps leave the page
 * through UIHelper: an activity opens as a feed entry, and a tag opens a SimpleBack page of that
 * tag's articles.
 */
package com.renleria.vgtime.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.article.ArticleTagBean;
import com.renleria.vgtime.bean.article.history.ArticleHistoryDisplayItemBean;
import com.renleria.vgtime.bean.article.history.ArticleHistoryMixItemBean;
import com.renleria.vgtime.bean.channel.ItemBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.widget.flowlayout.FlowLayout;
import com.renleria.vgtime.widget.flowlayout.TagAdapter;
import com.renleria.vgtime.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.TagArticleListFragment;
import flow.FlowTagAdapterItem;

/**
 * Rows of the history page (app.ui.ArticleHistoryFragment): type 1 is a section title, type 2 the
 * whole list of a section, its activities (beanType 0) in a horizontal row or its topic tags
 * (beanType 1) as tags. A tapped activity opens like any entry, a tapped tag opens the articles
 * of that tag.
 */
public class TopicHistoryListAdapter extends BaseMultiItemQuickAdapter<ArticleHistoryDisplayItemBean, BaseViewHolder> {

    /**
     * The activities shown in the activity row; a tap opens the one at the tapped position.
     */
    private List<ItemBean> activityList = new ArrayList<>();

    /**
     * Registers the two row layouts; each item's type, 1 or 2, picks one of them.
     */
    public TopicHistoryListAdapter(List<ArticleHistoryDisplayItemBean> data) {
        super(data);
        addItemType(1, R.layout.item_topic_history_list_adapter_title);
        addItemType(2, R.layout.item_topic_history_list_adapter);
    }

    /**
     * Kept by reference: rows bound later show this list, and an activity tap reads the field at
     * the moment of the tap.
     */
    public void setActivityList(List<ItemBean> activityList) {
        this.activityList = activityList;
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleHistoryDisplayItemBean item) {
        // Any other view type is left unbound.
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.tv_history_section_title, item.getSection());
                break;
            case 2:
                ArticleHistoryMixItemBean mix = item.getData();
                // Both views are set on every bind because a recycled row may have shown the other
                // kind; a beanType other than 0 or 1 hides both.
                holder.setGone(R.id.rv_history_activity, mix.getBeanType() == 0);
                holder.setGone(R.id.tfl_history_tag, mix.getBeanType() == 1);
                if (mix.getBeanType() == 0) {
                    bindActivities((RecyclerView) holder.getView(R.id.rv_history_activity));
                } else {
                    bindTags((TagFlowLayout) holder.getView(R.id.tfl_history_tag), mix.getTagList());
                }
                break;
        }
    }

    private void bindActivities(RecyclerView recyclerView) {
        // A new inner adapter and layout manager are made on each bind, so every rebind of the row
        // rebuilds the whole horizontal list.
        HomePageListAdapter adapter = new HomePageListAdapter(activityList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // position is the card's index in the inner adapter, which was built from
                // activityList, so it picks the tapped activity.
                UIHelper.showItemClick(view.getContext(), activityList.get(position));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void bindTags(final TagFlowLayout tagFlowLayout, final List<ArticleTagBean> tags) {
        tagFlowLayout.setAdapter(new TagAdapter<ArticleTagBean>(tags, false, false) {
            @Override
            public View getView(FlowTagAdapterItem parent, int position, ArticleTagBean tag) {
                // Inflated against the flow layout for its layout params but not attached to it.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_choose_tag, tagFlowLayout, false);
                tv.setText(tag.getName());
                return tv;
            }
        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // tags is the list of this row's own item, so the tap position picks from the same
                // tags the chips were made from.
                showTagArticles(view.getContext(), tags.get(position));
                return true;
            }
        });
    }

    /**
     * The tag's id travels as a string: id 42 becomes "42" under TAG_IDS_KEY, with the tag's name
     * as the page title.
     */
    private static void showTagArticles(Context context, ArticleTagBean tag) {
        Bundle bundle = new Bundle();
        bundle.putString(TagArticleListFragment.TAG_IDS_KEY, String.valueOf(tag.getId()));
        bundle.putString(TagArticleListFragment.TAG_TITLE_KEY, tag.getName());
        UIHelper.showSimpleBack(context, SimpleBackPage.ARTICLE_BY_TAG_LIST, bundle);
    }
}
