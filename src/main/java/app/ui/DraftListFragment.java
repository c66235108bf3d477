/*
 * Shows the signed-in user's locally stored post drafts and lets the user reopen, preview or
 * delete them. Loading never fills the list directly: loadData, refreshData and onResume only ask
 * TweetPublishService to check drafts. The list is rebuilt when PublishStateReceiver, registered
 * in initView and removed in onDestroy, gets one of its two broadcasts. The drafts list is shared
 * by DraftAdapter, the receiver and the click handlers, so any change to it must be followed by an
 * adapter notify.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.DraftAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.tweet.service.TweetPublishService;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import androidx.annotation.NonNull;

import draft.TweetDraft;

import publish.TweetDraftStore;
import publish.TweetModel;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿
 */
public class DraftListFragment extends BaseListFragment2<TweetDraft, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Handed to DraftAdapter at creation; the receiver and the long-press delete change this list
     * in place and then notify the adapter.
     */
    public List<TweetDraft> drafts = new ArrayList<>();

    public BroadcastReceiver publishReceiver;

    public DraftAdapter draftAdapter;

    /**
     * Rebuilds drafts from TweetDraftStore for the current user each time a registered broadcast
     * arrives, after clearing the old list, re-enabling load-more and stopping the refresh
     * spinner.
     */
    public class PublishStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logs.loge("onReceive", intent.getAction() + "");
            drafts.clear();
            //使加载更多可以继续使用
            listAdapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            if ("com.renleria.vgtime.tweet.service.action.SEARCH_FAILED".equals(intent.getAction()) ||
                    AppConstants.ACTION_DRAFT_STATE_CHANGED.equals(intent.getAction())) {
                //刷新草稿
                List<TweetModel> drafts1 = TweetDraftStore.getDrafts(getActivity(), String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id()));

                if (drafts1 != null && drafts1.size() != 0) {
                    // Walks the stored drafts backwards, so a stored order of A, B, C appears as
                    // C, B, A. Load-more is then ended; a null or empty store shows state 6
                    // instead.
                    for (int i = drafts1.size() - 1; i >= 0; i--) {
                        DraftListFragment.this.drafts.add(new TweetDraft(drafts1.get(i)));
                    }
                    listAdapter.setNewData(drafts);
                    //加载更多状态更改
                    listAdapter.loadMoreEnd(true);
                } else {
                    //没数据时
                    setLoadState(6);
                }

            }
        }
    }

    @Override
    public BaseQuickAdapter<TweetDraft, BaseViewHolder> createAdapter() {
        //创建草稿适配器
        draftAdapter = new DraftAdapter(drafts);
        //设置长按监听
        draftAdapter.setOnItemLongClickListener(this);
        //设置图片点击监听
        draftAdapter.setOnItemChildClickListener(this);
        return draftAdapter;
    }

    @Override
    public void refreshData() {
        // Only asks the service to re-check drafts for the current user. The visible list changes
        // when the receiver runs; notifyDataSetChanged here just redraws the current contents.
        TweetPublishService.checkDrafts(activity, String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id()));
        //通知草稿适配器，草稿数据已更改
        draftAdapter.notifyDataSetChanged();
    }

    public final void registerPublishStateReceiver() {
        Logs.loge("DraftListFragment","registerPublishStateReceiver");
        IntentFilter filter = new IntentFilter("com.renleria.vgtime.tweet.service.action.SEARCH_FAILED");
        //更新草稿箱发送状态接口
        filter.addAction(AppConstants.ACTION_DRAFT_STATE_CHANGED);
        PublishStateReceiver receiver = new PublishStateReceiver();
        // The receiver is registered on the activity, so it must be unregistered through that same
        // activity; publishReceiver keeps the instance for that.
        activity.registerReceiver(receiver, filter);
        publishReceiver = receiver;
    }

    public final void unregisterPublishStateReceiver() {
        BroadcastReceiver receiver = publishReceiver;
        // Clearing the field before unregistering makes a second call do nothing instead of
        // unregistering the same receiver twice.
        publishReceiver = null;
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }

    @Override
    public void initView(View view) {
        //初始化广播接收器
        registerPublishStateReceiver();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy while activity is still set.
        unregisterPublishStateReceiver();
        super.onDestroy();
    }

    /**
     * 点击列表的子view事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TweetModel item = (TweetDraft) adapter.getData().get(position);
        // Only the image view reacts; it opens the image pager on the draft's first image, so a
        // draft reaching here needs at least one image.
        if (view.getId() == R.id.iv_listbase_image) {
            ArrayList<String> urlList1 = new ArrayList<>();
            urlList1.add(Uri.parse(item.getImages()[0]).toString());
            UIHelper.showImagePagerActivity(activity, urlList1, 0);
        }
    }

    /**
     * item 点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Type 2 opens the short-post editor and passes whether the draft is a question; type 3
        // opens the long-post editor; other types do nothing.
        if (drafts.get(position).getPublishType() == 2) {
            //短帖编辑草稿
            UIHelper.showPostShortActivity(getActivity(), drafts.get(position), drafts.get(position).isQuestion());
        } else if (drafts.get(position).getPublishType() == 3) {
            //长帖编辑草稿
            UIHelper.showPostLongActivity(getActivity(), drafts.get(position));
        }
    }

    /**
     * item 长按点击事件
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        DialogUtils.showConfirmDialog(getActivity(), "确认删除此条草稿？", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // position is captured when the long press happens. The store entry is deleted by
                // draft key and user id before the in-memory item is removed, and an emptied list
                // shows state 6, as in the receiver.
                TweetDraftStore.deleteDraft(activity, drafts.get(position).getDraftKey(), drafts.get(position).getUserId());
                drafts.remove(position);
                //数据都删没了的话那么显示为空数据
                if (drafts.size() == 0) {
                    setLoadState(6);
                } else {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                }
                listAdapter.notifyDataSetChanged();
            }
        });

        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }


    @Override
    public void onResume() {
        // Each resume clears the per-user unread-draft flag, stored under KEY_DRAFT_UNREAD plus
        // the user id, and triggers a fresh draft check.
        super.onResume();
        //草稿箱本人未读消息

        BaseApplication.put(AppConstants.KEY_DRAFT_UNREAD + BaseApplication.getInstance().getUserInfo().getUser_id(), false);
        //检查草稿
        TweetPublishService.checkDrafts(activity, String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id()));
        //通知草稿适配器，草稿数据已更改
        draftAdapter.notifyDataSetChanged();

    }

    @Override
    public void loadData() {
        // Does the same check and flag clear as onResume, in the reverse order; the draft data
        // itself arrives through PublishStateReceiver.
        TweetPublishService.checkDrafts(activity, String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id()));
        //本地草稿已查看，更改未读消息状态
        BaseApplication.put(AppConstants.KEY_DRAFT_UNREAD + BaseApplication.getInstance().getUserInfo().getUser_id(), false);
    }
}
