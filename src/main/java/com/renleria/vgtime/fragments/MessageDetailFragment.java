/*
 * Shows a private chat with one user as a list, with a ChatFragment placed in the host activity
 * below it for typing. Opening the screen requests messages with cursor 0. Scrolling to the top
 * up-fetches pages that are inserted at index 0. A Timer polls for newer messages, and those are
 * added at the end, as are the messages carried by a send reply. firstMessageId and lastMessageId
 * mirror the ids of the list's first and last items and serve as request cursors. The sending flag
 * and the adapter's up-fetching flag make a poll skip while a send or an up-fetch is pending.
 */
package com.renleria.vgtime.fragments;

import api.exception.ApiException;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.adapter.MessageDetailAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.message.PrivateMessageListItemBean;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.KeyboardAwareRelativeLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import listener.ListPageCallbacks;
import listener.OnSizeChangeListener;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import json.JsonUtils;

import loadmore.LoadMoreFooterView;

import api.http.HttpApi;
import app.ui.ChatLoadErrorConsumer;
import app.ui.ChatSendErrorConsumer;
import app.ui.MessageDetailErrorHandler;

public class MessageDetailFragment extends BaseListFragment2<PrivateMessageListItemBean, BaseViewHolder> implements ListPageCallbacks, BaseQuickAdapter.OnItemLongClickListener {
    public static String userNameKey = "userName";
    public static String userIdKey = "userId";
    public static String contactListKey = "contactList";
    public static final long refreshIntervalSeconds = 60;
    /**
     * Created in startRefreshTimer; cancelTimer cancels it and sets it to null when onDestroy
     * runs.
     */
    public Timer refreshTimer;
    @BindView(R.id.view_bg)
    public KeyboardAwareRelativeLayout view_bg;
    /**
     * initView places this fragment in R.id.fl_simple_bottom, and appendSentMessages calls its
     * clearMessages after a successful send.
     */
    public ChatFragment chatFragment = new ChatFragment();

    public int userId;
    /**
     * True from sendMessage until the send reply or error arrives; while it is true,
     * loadNewerMessages returns at once.
     */
    public boolean sending = false;
    /**
     * Holds the id of the adapter's first item, or 0 when the list is empty; 0 here also marks the
     * first load in loadData and prependOlderMessages.
     */
    public long firstMessageId;
    public long lastMessageId;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_detail_list;
    }


    public static MessageDetailFragment newInstance() {
        MessageDetailFragment fragment = new MessageDetailFragment();
        return fragment;
    }


    @Override
    public BaseQuickAdapter<PrivateMessageListItemBean,BaseViewHolder> createAdapter() {
        BaseQuickAdapter<PrivateMessageListItemBean,BaseViewHolder> adapter = new MessageDetailAdapter(new ArrayList<>());
        adapter.setOnItemLongClickListener(this);
        // Up-fetch starts off and is switched on only after the first page is shown in
        // prependOlderMessages.
        adapter.setUpFetchEnable(false);
        adapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                Logs.loge("MessageDetailFragment","onUpFetch");
                // Reaching the top of the list requests the page before firstMessageId.
                loadData();
            }
        });
        return  adapter;
    }

    @Override
    public void initList() {
        Logs.loge("MessageDetailFragment","initList");
        listAdapter = createAdapter();
        listAdapter.setLoadMoreView(new LoadMoreFooterView());
        listAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void initSwipeRefresh() {
        // Pull-to-refresh is off; earlier history arrives through up-fetch instead.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void sendMessage(Editable editable) {
        // Input that is empty or only whitespace gets a toast, and nothing is sent or flagged.
        if (TextUtils.isEmpty(editable.toString().trim())){
            Utils.toastShow("请输入信息");
            return;
        }
        sending = true;
        // Sends the id of the last shown item, or 0 when the list is empty. For example, with
        // items 40..57 it sends 57, and appendSentMessages appends the reply's contactList as it
        // comes.
        long max_message_id = listAdapter.getData().size() > 0? listAdapter.getData().get(listAdapter.getData().size() -1).getMessageId():0;
        HttpApi.sendChatMessage(this, userId, editable.toString().trim(), max_message_id, bean->handleSendSuccess(bean), new ChatSendErrorConsumer(this));
    }

    private void handleSendSuccess(ServerBaseBean bean) throws Throwable {
        // Cleared before appendSentMessages runs, so its fallback call to loadNewerMessages is not
        // stopped by the sending check.
        sending = false;
        appendSentMessages(bean);
    }

    private void handleSendError(ApiException throwable) throws Exception {
        sending = false;
        Utils.toastShow(throwable.getMessage());
    }

    public final void cancelTimer(){
        // The null check and the reset make a second call do nothing.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    public void initLoad() {
        Logs.loge("MessageDetailFragment","initLoad");
        loadData();

    }

    @Override
    public void loadData() {
        Logs.loge("MessageDetailFragment","getData");
        // getUserGameList is requested only while the cursor is 0, which means the first load or a
        // reset after an empty result; no callback is passed to it here.
        if (firstMessageId == 0) {
            HttpApi.getUserGameList(this, userId);
        }
        // Marking up-fetching blocks timer polls until handleLoadSuccess or handleLoadError clears
        // it.
        listAdapter.setUpFetching(true);
        HttpApi.getChatMessagesAfter(this,userId,firstMessageId, bean-> handleLoadSuccess(bean), new ChatLoadErrorConsumer(this));
    }

    @Override
    public void initView(View view) {
        Bundle bundle =getArguments();
        if (bundle != null) {
            // A missing userId argument leaves 0.
            userId = bundle.getInt(userIdKey,0);
            String userName = bundle.getString(userNameKey);
            if (activity instanceof SimpleBackActivity) {
                ((SimpleBackActivity) activity).setTitleText(userName);
            }
        }
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_simple_bottom,chatFragment).commit();
        this.view_bg.setOnSizeChangeListener(new OnSizeChangeListener() {
            @Override
            public void onSizeChanged(boolean isShow) {
                // When the keyboard opens, the list jumps to its last item so that item stays
                // visible.
                if (isShow && MessageDetailFragment.this.recyclerView != null) {
                    if (MessageDetailFragment.this.listAdapter.getData().size() > 0) {
                        MessageDetailFragment.this.recyclerView.scrollToPosition(listAdapter.getData().size() - 1);
                    }
                }
            }
        });
        // Polling starts here and stops only in onDestroy.
        this.startRefreshTimer();
    }

    private void handleLoadSuccess(ServerBaseBean bean) throws Throwable {
        listAdapter.setUpFetching(false);
        prependOlderMessages( bean);
    }

    private void handleLoadError(ApiException throwable) throws Exception {
        listAdapter.setUpFetching(false);
        Utils.toastShow(throwable.getMessage());
    }

    public final void prependOlderMessages(ServerBaseBean bean){
        Logs.loge("MessageDetailFragment", "setOlderList=" + bean.toString());
        swipeRefreshLayout.setRefreshing(false);
        if (bean.getRetcode() == 200) {
            // The messages sit under the contactList key of the reply's data object.
            List<PrivateMessageListItemBean> messageList = JsonUtils.parseList(JsonUtils.toJsonElement(JsonUtils.toJsonObject(JsonUtils.toJsonElement(bean.getData())).get(MessageDetailFragment.contactListKey)), PrivateMessageListItemBean.class);
            // There are three cases. With nothing returned and nothing shown, the list goes to
            // state 2 and both cursors to 0. With nothing returned while items exist, a toast
            // appears and the cursors are re-read. Otherwise the items are inserted.
            if (messageList.size() == 0 && listAdapter.getData().size() == 0) {
                firstMessageId = 0;
                lastMessageId = 0;
                setLoadState(2);
            } else if (messageList.size() == 0 && listAdapter.getData().size() > 0) {
                Utils.toastShow("已经没有更多历史记录了");
                firstMessageId = listAdapter.getData().get(0).getMessageId();
                lastMessageId = listAdapter.getData().get(listAdapter.getData().size() - 1).getMessageId();
            } else if (messageList.size() > 0) {
                // The page is reversed before insertion, so it matches the adapter order, where
                // index 0 gives firstMessageId.
                Collections.reverse(messageList);
                // On the first page, the data is replaced and the list scrolls to its end.
                if (firstMessageId == 0 && listAdapter.getData().size() == 0) {
                    listAdapter.setNewData(messageList);
                    recyclerView.smoothScrollToPosition(listAdapter.getData().size() - 1);
                    Handler handler = new Handler();
                    // Up-fetch is switched on 1 s later, so binding the top rows of the fresh list
                    // does not at once request the page before it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listAdapter.setUpFetchEnable(true);
                        }
                    }, 1000);
                } else {
                    // Later pages go in at index 0, above the items already shown.
                    listAdapter.addData(0, messageList);
                }
                if (listAdapter.getData().size() > 0) {
                    firstMessageId = listAdapter.getData().get(0).getMessageId();
                    lastMessageId = listAdapter.getData().get(listAdapter.getData().size() - 1).getMessageId();
                } else {
                    firstMessageId = 0;
                    lastMessageId = 0;
                }
            }
        } else {
            Utils.toastShow(bean.getMessage());
            // A non-200 code shows the server message and load state 2.
            setLoadState(2);
        }
    }


    public final void appendSentMessages(ServerBaseBean bean) {
        if (bean.getRetcode() == 200) {
            chatFragment.clearMessages();
            List<PrivateMessageListItemBean> messageList = JsonUtils.parseList(JsonUtils.toJsonElement(JsonUtils.toJsonObject(JsonUtils.toJsonElement(bean.getData())).get(MessageDetailFragment.contactListKey)), PrivateMessageListItemBean.class);
            // An empty reply falls back to a normal poll from lastMessageId.
            if (messageList.size() == 0){
                loadNewerMessages();
            }
            else{
                Collections.reverse(messageList);
                listAdapter.addData(messageList);
                recyclerView.smoothScrollToPosition(listAdapter.getData().size() - 1);
            }
            if (listAdapter.getData().size() > 0) {
                firstMessageId = listAdapter.getData().get(0).getMessageId();
                lastMessageId = listAdapter.getData().get(listAdapter.getData().size() - 1).getMessageId();
            }else{
                firstMessageId = 0;
                lastMessageId = 0;
            }
        } else {
            Utils.toastShow(bean.getMessage());
        }
    }

    public final void loadNewerMessages(){
        // Skipped while a send or an up-fetch is pending, because either reply also inserts items
        // and resets the cursors.
        if (sending || listAdapter.isUpFetching()) {
            return;
        }
        // An empty list polls from 0 even if lastMessageId still holds an old value.
        long last_message = listAdapter.getData().size() == 0? 0 :lastMessageId;
        HttpApi.getChatMessages(this,userId,last_message,bean-> handleNewerLoaded(bean), MessageDetailErrorHandler.INSTANCE);
    }

    private void handleNewerLoaded(ServerBaseBean bean) throws Throwable {
        appendNewerMessages( bean);
    }


    public final void appendNewerMessages( ServerBaseBean bean){
        if (bean.getRetcode() == 200) {
            List<PrivateMessageListItemBean> messageList = JsonUtils.parseList(JsonUtils.toJsonElement(JsonUtils.toJsonObject(JsonUtils.toJsonElement(bean.getData())).get(MessageDetailFragment.contactListKey)), PrivateMessageListItemBean.class);
            // A non-200 code or an empty list changes nothing and shows no toast.
            if (messageList.size() > 0) {
                Collections.reverse(messageList);
                listAdapter.addData(messageList);
                recyclerView.smoothScrollToPosition(listAdapter.getData().size() - 1);
                firstMessageId = listAdapter.getData().get(0).getMessageId();
                lastMessageId = listAdapter.getData().get(listAdapter.getData().size() - 1).getMessageId();
            }
        }
    }

    public final void startRefreshTimer() {
        // A java.util.Timer runs its task on its own background thread, so each tick posts
        // loadNewerMessages to the main thread.
        refreshTimer = new Timer();
        // The first run comes after 10 s, then one every AppConstants.refreshInterval seconds; for
        // example, a value of 60 gives a period of 60 000 ms.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MessageDetailFragment.this.loadNewerMessages();
                    }
                });
            }
        }, 10 * 1000, AppConstants.refreshInterval * 1000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so it no longer posts polls after the fragment is destroyed.
        cancelTimer();
    }

    /**
     * A long press copies the message's trimmed text to the clipboard, and returning true consumes
     * the click.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        PrivateMessageListItemBean item = (PrivateMessageListItemBean) adapter.getData().get(position);
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE); //获取剪贴板管理器
        clip.setText(item.getContent().trim()); // 复制
        Utils.toastShow("已复制到粘贴板");
        return true;
    }

    /**
     * Entry for ChatLoadErrorConsumer: loading earlier messages failed.
     */
    public static void invokeHandleLoadError(MessageDetailFragment fragment, ApiException e) {
        try {
            fragment.handleLoadError(e);
        } catch (Throwable thrown) {
            // The private handler declares checked exceptions; rethrow passes the same throwable
            // on without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Entry for ChatSendErrorConsumer: sending failed.
     */
    public static void invokeHandleSendError(MessageDetailFragment fragment, ApiException e) {
        try {
            fragment.handleSendError(e);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Entry for MessageDetailErrorHandler: a poll for newer messages failed. Nothing changes on
     * screen; the next timer tick tries again.
     */
    public static void invokeIgnoreError(ApiException e) {
        Logs.loge("MessageDetailFragment", "poll failed: " + e.getErrorMessage());
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so the
        // original checked throwable propagates unchanged. The return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
