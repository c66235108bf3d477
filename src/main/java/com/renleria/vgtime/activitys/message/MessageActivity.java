package com.renleria.vgtime.activitys.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.message.MessageBaseBean;
import com.renleria.vgtime.bean.message.PrivateMessageListItemBean;
import com.renleria.vgtime.bean.users.UserBaseBean;
import com.renleria.vgtime.fragments.MessageDetailFragment;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;

import java.util.ArrayList;
import java.util.List;

import api.http.HttpApi;
import app.config.AppConstants;
import json.JsonObject;
import json.JsonUtils;

/**
 * 消息: the logged-in user's messages. Its rows open the lists of new comments, mentions (@) and
 * likes (MSG_TYPE_LIST), of new followers (FOLLOW_LIST) and of system messages (SYSTEM_MSG_LIST);
 * below them are the private chats, each with the other user and the last message, which open the
 * chat (CHAT). The chat list also tells how many system messages there are: more than the user
 * has seen (SystemMsgListFragment keeps that number) marks them unread, with a dot here and on
 * the "my" page.
 */
public class MessageActivity extends BaseSwipeBackActivity {

    /**
     * Keys of the message answers: the chats (the new followers in the follower list answer), the
     * users of the user lists, and the number of system messages.
     */
    public static final String contactListKey = "contactList";
    public static final String userListKey = "userList";
    public static final String systemNumKey = "systemNum";

    /**
     * List types of the timeline message pages (TIMELINE_LIST), the push message types they
     * answer: replies on the timeline, replies on a game's timeline, comments on the timeline.
     */
    public static final int TYPE_TIMELINE_REPLY = 10;
    public static final int TYPE_TIMELINE_GAME_REPLY = 15;
    public static final int TYPE_TIMELINE_COMMENT = 11;

    /**
     * MessageListFragment's list types: new comments, mentions, likes.
     */
    private static final int MSG_TYPE_COMMENT = 2;
    private static final int MSG_TYPE_AT = 3;
    private static final int MSG_TYPE_LIKE = 5;
    /**
     * UserFollowListFragment's list type of the new followers.
     */
    private static final int FOLLOW_TYPE_NEW = 5;
    /**
     * How many chats are asked for; the chat list has no pages.
     */
    private static final int CHAT_COUNT = 1000;

    private SwipeRefreshLayout srl_message;
    private View view_message_system_point;
    private ContactAdapter contactAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTitle(BaseApplication.get(AppConstants.KEY_DAY_MODE, true)
                        ? R.drawable.btn_title_back_selector : R.drawable.btn_title_back_selector_night,
                0, getString(R.string.title_default), null, null);
        findViewById(R.id.tv_message_comment).setOnClickListener(this);
        findViewById(R.id.tv_message_at).setOnClickListener(this);
        findViewById(R.id.tv_message_like).setOnClickListener(this);
        findViewById(R.id.tv_message_follow).setOnClickListener(this);
        findViewById(R.id.rl_message_system).setOnClickListener(this);
        view_message_system_point = findViewById(R.id.view_message_system_point);

        srl_message = (SwipeRefreshLayout) findViewById(R.id.srl_message);
        srl_message.setOnRefreshListener(this::loadChats);
        RecyclerView rv_message_contact = (RecyclerView) findViewById(R.id.rv_message_contact);
        rv_message_contact.setLayoutManager(new LinearLayoutManager(this));
        contactAdapter = new ContactAdapter();
        contactAdapter.setOnItemClickListener((adapter, view, position) ->
                showChat(contactAdapter.getData().get(position).getUser()));
        rv_message_contact.setAdapter(contactAdapter);
    }

    /**
     * Back from a list or a chat, the chats and the dot are brought up to date.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showSystemDot();
        loadChats();
    }

    private void loadChats() {
        srl_message.setRefreshing(true);
        HttpApi.getChatList(this, CHAT_COUNT, this::onChatsLoaded, error -> {
            srl_message.setRefreshing(false);
            Utils.toastShow(error.getErrorMessage());
        });
    }

    /**
     * Like the other chat answers it reports in retcode and message.
     */
    private void onChatsLoaded(ServerBaseBean bean) {
        srl_message.setRefreshing(false);
        if (bean.getRetcode() == 200) {
            JsonObject data = JsonUtils.parseObject(JsonUtils.toJsonString(bean.getData()));
            List<MessageBaseBean> chats = JsonUtils.parseArray(JsonUtils.toJsonString(data.get(contactListKey)), MessageBaseBean.class);
            contactAdapter.setNewData(chats == null ? new ArrayList<MessageBaseBean>() : chats);

            int userId = getUserInfo().getUser_id();
            int systemNum = data.getIntValue(systemNumKey);
            if (systemNum > BaseApplication.get(AppConstants.KEY_SYSTEM_MSG_NUM + userId, 0)) {
                BaseApplication.put(AppConstants.KEY_SYSTEM_MSG_UNREAD + userId, true);
                UIHelper.sendBroadcastShowDot(this);
                showSystemDot();
            }
        } else {
            Utils.toastShow(bean.getMessage());
        }
    }

    private void showSystemDot() {
        view_message_system_point.setVisibility(BaseApplication.get(
                AppConstants.KEY_SYSTEM_MSG_UNREAD + getUserInfo().getUser_id(), false) ? View.VISIBLE : View.GONE);
    }

    private void showChat(UserBaseBean user) {
        if (user == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(MessageDetailFragment.userIdKey, user.getUserId());
        bundle.putString(MessageDetailFragment.userNameKey, user.getName());
        UIHelper.showSimpleBack(this, SimpleBackPage.CHAT, bundle);
    }

    private void showMessageList(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        UIHelper.showSimpleBack(this, SimpleBackPage.MSG_TYPE_LIST, bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_message_comment:
                showMessageList(MSG_TYPE_COMMENT);
                break;
            case R.id.tv_message_at:
                showMessageList(MSG_TYPE_AT);
                break;
            case R.id.tv_message_like:
                showMessageList(MSG_TYPE_LIKE);
                break;
            case R.id.tv_message_follow:
                // The logged-in user's new followers.
                Bundle bundle = new Bundle();
                bundle.putInt("targetId", 0);
                bundle.putInt("type", FOLLOW_TYPE_NEW);
                UIHelper.showSimpleBack(this, SimpleBackPage.FOLLOW_LIST, bundle);
                break;
            case R.id.rl_message_system:
                UIHelper.showSimpleBack(this, SimpleBackPage.SYSTEM_MSG_LIST, null);
                break;
        }
    }

    /**
     * One row per chat: the other user's avatar and name, the last message and when it came.
     */
    static class ContactAdapter extends BaseQuickAdapter<MessageBaseBean, BaseViewHolder> {

        ContactAdapter() {
            super(R.layout.activity_message_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageBaseBean item) {
            UserBaseBean user = item.getUser();
            PrivateMessageListItemBean message = item.getMessage();
            ImageLoaderManager.loadImage(helper.itemView.getContext(), user == null ? null : user.getAvatarUrl(),
                    (ImageView) helper.getView(R.id.civ_message_contact_avatar), Utils.dip2px(40),
                    ImageLoaderManager.BITMAP_TYPE_USERHEAD);
            helper.setText(R.id.tv_message_contact_name, user == null || TextUtils.isEmpty(user.getName()) ? "" : user.getName());
            helper.setText(R.id.tv_message_contact_content,
                    message == null || TextUtils.isEmpty(message.getContent()) ? "" : message.getContent());
            helper.setText(R.id.tv_message_contact_time,
                    message == null || message.getCreatedTime() == 0 ? "" : StringUtils.friendly_time(message.getCreatedTime()));
        }
    }
}
