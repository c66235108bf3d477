/*
 * Lists one kind of message for the logged-in user, chosen by the type argument: new comments (2),
 * mentions (3) or liked content (5). initView reads the type and sets the host title. loadData
 * fetches a page from the endpoint for that type, and onMessagesResponse passes the parsed
 * messages and has_more to the base list. Taps on a row's child views open an article, comment,
 * game review, profile, image or reply screen, chosen by the list type, the item type and the
 * source type. Long-press copying is wired only in the comment list.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.adapter.MessageTypeListAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.message.MessageItemBean;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import api.http.HttpApi;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import api.exception.ApiException;
import json.JsonUtils;

public class MessageListFragment extends BaseListFragment2<MessageItemBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    public static final String TYPE_KEY = "type";
    /**
     * Defaults to 2 when no argument is given; createAdapter and loadData both branch on it, so it
     * must hold the argument value before they run.
     */
    public int type = 2;

    public MessageListFragment() {

    }

    @Override
    public BaseQuickAdapter<MessageItemBean, BaseViewHolder> createAdapter() {
        // Child-view taps are handled for every type, but long-press copying is wired only for the
        // comment list (type 2).
        BaseQuickAdapter<MessageItemBean, BaseViewHolder> adapter = new MessageTypeListAdapter(type);
        adapter.setOnItemChildClickListener(this);
        if (type == 2) {
            adapter.setOnItemLongClickListener(this);
        }
        return adapter;
    }

    /**
     * Taps on the row itself do nothing; all navigation comes from child views in
     * onItemChildClick.
     */
    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(TYPE_KEY, 2);
        }
        // Only types 2, 3 and 5 get a title; any other type leaves the host title unchanged and
        // gets no request in loadData.
        if (activity instanceof SimpleBackActivity) {
            switch (type) {
                case 2:
                    ((SimpleBackActivity) activity).setTitleText("新评论");
                    break;
                case 3:
                    ((SimpleBackActivity) activity).setTitleText("被其他人@");
                    break;
                case 5:
                    ((SimpleBackActivity) activity).setTitleText("被赞的内容");
                    break;
            }
        }
    }

    @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MessageItemBean bean = ((MessageItemBean) adapter.getData().get(position));
        switch (view.getId()) {
            // Tapping the game source opens its review by the source jump id.
            case R.id.rl_message_typelist_source_game:
            case R.id.tv_message_typelist_source_game_content:
                UIHelper.showGameReviewArticleDetailActivity(activity, bean.getSource().getJump_id());
                break;
            // The avatar or the name opens that user's profile.
            case R.id.civ_message_typelist_avatar:
            case R.id.tv_message_typelist_name:
                UIHelper.showOtherPersonalActivity(activity, bean.getUser_id(), bean.getUser_name());
                break;
            case R.id.tv_message_typelist_source_content:
                Logs.loge("tv_message_typelist_source_content", "bean.getSource().getSource_type()=" + bean.getSource().getSource_type());
                // For types 2 and 3 the target depends on source_type: 1 opens an article and 2
                // opens a comment, both by jump id; other values do nothing.
                switch (type) {
                    case 2:
                    case 3:
                        switch (bean.getSource().getSource_type()) {
                            case 2:
                                UIHelper.showCommentDetailActivity(activity, bean.getSource().getJump_id(), bean.getSource().getType(), true);
                                break;
                            case 1:
                                UIHelper.showArticleDetailActivity(activity, bean.getSource().getJump_id());
                                break;
                        }
                        break;
                    case 5:
                        // In the liked-content list, item_type 4 routes by source: 1 opens an
                        // article, 2 a comment and 3 a game review, all by jump id.
                        if (bean.getItem_type() == 4) {
                            if (bean.getSource().getSource_type() == 3) {
                                UIHelper.showGameReviewArticleDetailActivity(activity, bean.getSource().getJump_id());
                            } else {
                                switch (bean.getSource().getSource_type()) {
                                    case 1:
                                        UIHelper.showArticleDetailActivity(activity, bean.getSource().getJump_id());
                                        break;
                                    case 2:
                                        UIHelper.showCommentDetailActivity(activity, bean.getSource().getJump_id(), bean.getSource().getType(), true);
                                        break;
                                    case 3:
                                        UIHelper.showGameReviewArticleDetailActivity(activity, bean.getSource().getJump_id());
                                        break;
                                }
                            }
                        } else {
                            // For other item types, the item type picks the screen (1 article, 2
                            // comment, 3 game review). The id is the source jump id when
                            // source_type is 2, and otherwise the message's own object id. For
                            // example, item_type 2 with source_type 1 opens the comment by
                            // object_id and object_type.
                            switch (bean.getItem_type()) {
                                case 1:
                                    if (bean.getSource().getSource_type() == 2) {
                                        UIHelper.showArticleDetailActivity(activity, bean.getSource().getJump_id());
                                    } else {
                                        UIHelper.showArticleDetailActivity(activity, bean.getObject_id());
                                    }
                                    break;
                                case 2:
                                    if (bean.getSource().getSource_type() == 2) {
                                        UIHelper.showCommentDetailActivity(activity, bean.getSource().getJump_id(), bean.getSource().getType(), true);
                                    } else {
                                        UIHelper.showCommentDetailActivity(activity, bean.getObject_id(), bean.getObject_type(), true);
                                    }
                                    break;
                                case 3:
                                    if (bean.getSource().getSource_type() == 2) {
                                        UIHelper.showGameReviewArticleDetailActivity(activity, bean.getSource().getJump_id());
                                    } else {
                                        UIHelper.showGameReviewArticleDetailActivity(activity, bean.getObject_id());
                                    }
                                    break;
                            }
                        }
                        break;
                }
                break;
            case R.id.iv_listbase_image:
                // Images arrive URL-encoded and comma-separated, and only the first one opens, at
                // index 0; for a.jpg,b.jpg only a.jpg is shown.
                String[] images = URLDecoder.decode(bean.getImages()).split(",");
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(images[0]);
                UIHelper.showImagePagerActivity(activity, imageList, 0);
                break;
            case R.id.rl_message_typelist_comment:
                // Replies are handled only in the comment and mention lists; in the liked-content
                // list this tap does nothing.
                switch (type) {
                    case 2:
                    case 3:
                        Logs.loge("rl_message_typelist_comment", "type=" + type + " bean.getItem_type()=" + bean.getItem_type() + " bean.getSource().getSource_type()=" + bean.getSource().getSource_type());
                        // Item_type 4 replies to the source: a comment source (source_type 2) gets
                        // a comment reply carrying the user name and content, and any other source
                        // gets an article comment. Other items reply to the message's own object.
                        if (bean.getItem_type() == 4) {
                            if (bean.getSource().getSource_type() == 2) {
                                UIHelper.showPostCommentActivity(activity, String.valueOf(bean.getSource().getJump_id()), String.valueOf(bean.getSource().getType()), bean.getUser_name(), bean.getContent(), true);
                            } else {
                                UIHelper.showPostCommentArticleActivity(activity, String.valueOf(bean.getSource().getJump_id()), String.valueOf(bean.getSource().getType()), true);
                            }
                        } else {
                            UIHelper.showPostCommentActivity(activity, String.valueOf(bean.getObject_id()), String.valueOf(bean.getObject_type()), bean.getUser_name(), bean.getContent(), true);
                        }
                        break;
                }
                break;
        }
    }

    @Override public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        MessageItemBean bean = ((MessageItemBean) adapter.getData().get(position));
        // Empty content is not copied, but returning true still consumes the long-press.
        if (!TextUtils.isEmpty(bean.getContent())) {
            Utils.copy(bean.getContent(), null);
        }
        return true;
    }

    @Override public void loadData() {
        // Messages need a login; without one, load state 3 is shown and tapping the empty view
        // opens the login screen.
        if (BaseApplication.getInstance().isLogin()) {
            switch (type) {
                case 2:
                    // Each type has its own paged endpoint that uses the base page counter; all
                    // three share the same success and error handlers.
                    HttpApi.getPagedNews(this, page,
                            bean -> onMessagesResponse(bean),
                            new MessageListErrorHandler(this));
                    break;
                case 3:
                    HttpApi.getPagedList(this, page,
                            (bean -> onMessagesResponse(bean)),
                            new MessageListErrorHandler(this));
                    break;

                case 5:
                    HttpApi.getPagedPosts(this, page,
                            (bean -> onMessagesResponse(bean)),
                            new MessageListErrorHandler(this));
                    break;

            }
        } else {
            setLoadState(3);
            setEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showLoginActivity(activity);
                }
            });
        }
    }

    private void onMessagesResponse(ServerBaseBean response) {
        if (response.getCode() == 200) {
            // The data array is parsed into messages, and has_more tells the base list whether
            // another page can load.
            List<MessageItemBean> messageList = JsonUtils.parseArray(JsonUtils.toJsonString(response.getData()), MessageItemBean.class);
            setListData(messageList, response.getHas_more());
        } else {
            // A non-200 code shows the server message and sets load state 2.
            Utils.toastShow(response.getDisplay_message());
            setLoadState(2);
        }
    }

    /**
     * When the request fails, the error is shown as a toast and load state 2 is set.
     */
    private void onMessagesError(ApiException e) {
        Utils.toastShow(e.getErrorMessage());
        setLoadState(2);
    }

    /**
     * Static entry point that lets the error handler call the private onMessagesError.
     */
    public static void handleMessagesError(MessageListFragment fragment, ApiException e) {
        fragment.onMessagesError(e);
    }
}
