/*
 * Builds a tab pager whose tabs are subjects fetched from the server. While subjects is empty,
 * setupViewPager only calls HttpApi.getAllSubjects. onSubjectsLoaded fills subjects and only then
 * runs the base setup. The base takes tab titles from getTitles and pages from createFragment, and
 * both read subjects by the same position. Each page is a TopicListFragment. It carries its
 * subject's object id in its arguments, loads that subject's topics page by page, and opens a
 * topic's detail on tap.
 */
package com.renleria.vgtime.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renleria.vgtime.adapter.GameTopicListMoreAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.base.fragment.BaseViewPagerFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.channel.ItemTopicBean;
import com.renleria.vgtime.bean.games.GameTopicListItemBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import api.exception.ApiException;
import api.http.HttpApi;
import app.ui.GameTopicErrorHandler;
import app.ui.GameTopicInnerErrorHandler;
import json.JsonUtils;

/**
 * Game topics by subject: one tab per subject, fetched from the server before the pager is
 * filled, each tab the topics of that subject (TopicListFragment).
 */
public class GameTopicListViewPagerFragment extends BaseViewPagerFragment {
    /**
     * Filled only by onSubjectsLoaded; while it is empty, setupViewPager requests subjects instead
     * of building tabs.
     */
    public List<ItemTopicBean> subjects = new ArrayList<>();

    @Override
    public String[] getTitles() {
        // The cached titles are rebuilt when absent or when their count differs from subjects. For
        // example, 0 titles cached before the answer and 3 subjects after it gives a new array of
        // 3.
        if (titles == null || titles.length != subjects.size()) {
            titles = new String[subjects.size()];
            for (int i = 0; i < subjects.size(); i++) {
                titles[i] = subjects.get(i).getTitle();
            }
        }
        return titles;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position indexes subjects in the same order getTitles used, so tab i shows subject i's
        // topics.
        return TopicListFragment.newInstance(subjects.get(position).getObject_id());
    }

    /**
     * The pager is filled once the subjects have arrived.
     */
    @Override
    public void setupViewPager() {
        if (subjects.isEmpty()) {
            // GameTopicErrorHandler.INSTANCE holds no reference to this fragment, so a failure
            // ends in the static onTopicLoadError with a toast and the pager stays unbuilt.
            HttpApi.getAllSubjects(this, this::onSubjectsLoaded, GameTopicErrorHandler.INSTANCE);
        } else {
            super.setupViewPager();
        }
    }

    private void onSubjectsLoaded(ServerBaseBean bean) {
        if (bean.getCode() == 200) {
            List<ItemTopicBean> list = JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), ItemTopicBean.class);
            // A null or empty list leaves subjects empty and builds nothing, so a later
            // setupViewPager call requests the subjects again.
            if (list != null && !list.isEmpty()) {
                subjects.clear();
                subjects.addAll(list);
                // Builds the tabs from the list just stored; the base then calls getTitles and
                // createFragment against it.
                super.setupViewPager();
            }
        } else {
            // No tabs are built on a non-200 code, only the message is shown.
            Utils.toastShow(bean.getDisplay_message());
        }
    }

    /**
     * Entry for GameTopicErrorHandler: the subjects could not be had.
     */
    public static void onTopicLoadError(ApiException e) {
        Utils.toastShow(e.getErrorMessage());
    }

    /**
     * The topics of one subject, page by page. A tap opens the topic.
     */
    public static class TopicListFragment extends BaseListFragment2<GameTopicListItemBean, BaseViewHolder> {
        public static final String SUBJECT_ID_KEY = "EXTRA_SUBJECT_ID";
        /**
         * Set only in initView; without arguments it stays 0, and loadData sends that 0.
         */
        public int subjectId;

        public static TopicListFragment newInstance(int subjectId) {
            TopicListFragment fragment = new TopicListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(SUBJECT_ID_KEY, subjectId);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void initView(View view) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                subjectId = arguments.getInt(SUBJECT_ID_KEY);
            }
        }

        @Override
        public BaseQuickAdapter<GameTopicListItemBean, BaseViewHolder> createAdapter() {
            // The adapter starts without data; setListData fills it as pages arrive.
            return new GameTopicListMoreAdapter();
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The raw adapter type needs the cast; the position indexes the adapter's own data.
            GameTopicListItemBean topic = (GameTopicListItemBean) adapter.getData().get(position);
            UIHelper.showGameTopicDetailActivity(activity, topic.getObject_id(), 0, null);
        }

        @Override
        public void loadData() {
            HttpApi.getCategoryTopicPage(this, page, subjectId, this::onTopicsLoaded, e -> {
                // The shared handler shows the message, and this lambda then sets load state 1 on
                // this fragment, unlike the 2 set for a non-200 answer.
                GameTopicInnerErrorHandler.INSTANCE.onError(e);
                setLoadState(1);
            });
        }

        private void onTopicsLoaded(ServerBaseBean bean) {
            if (bean.getCode() == 200) {
                // The data is re-parsed as GameTopicListItemBean; has_more decides whether the
                // base asks for another page.
                setListData(JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), GameTopicListItemBean.class), bean.getHas_more());
            } else {
                Utils.toastShow(bean.getDisplay_message());
                setLoadState(2);
            }
        }

        /**
         * Entry for GameTopicInnerErrorHandler, which holds no page: the message is shown, and
         * loadData then shows the failure in the list.
         */
        public static void onLoadError(ApiException e) {
            Utils.toastShow(e.getErrorMessage());
        }
    }
}
