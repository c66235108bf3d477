/*
 * Shows a paged timeline of one user's items (posts, replies and game reviews), fetched by
 * getTargetListByType for a type and a target user id. handleTimelineResponse shows the list on
 * code 200, toasts and sets load state 5 on code 230, and toasts and sets error state 2 on any
 * other code. Request failures go through TimelineErrorConsumer to dispatchTimelineError. Row and
 * child clicks are routed by item type to detail, profile or comment screens. The like button
 * calls toggleLike, and unliking asks for confirmation first.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.renleria.vgtime.adapter.CommonListAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.common_list.CommonListBean;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.channel.ItemArticleBean;
import com.renleria.vgtime.bean.common_list.CommonListCommentBean;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import api.http.HttpApi;
import json.JsonUtils;
import api.exception.ApiException;

public class UserTimelineListFragment extends BaseListFragment2<CommonListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
   /**
    * newInstance writes these keys and initView reads them. The pager passes its own targetId in
    * through newInstance.
    */
   public static final String TARGET_ID_KEY = "targetId";
   public static final String TYPE_KEY = "type";
   /**
    * 0 when arguments are missing. It is sent with every page request.
    */
   public int targetId;
   /**
    * Selects which timeline the server returns. The pager sets 1 or 2 from the tab position.
    */
   public int type;

   private void handleTimelineResponse(ServerBaseBean bean) throws Throwable {
      // The list is filled straight from the parsed data, and has_more tells the base class
      // whether more pages exist.
      if(bean.getCode() == 200) {
         setListData(JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), CommonListBean.class), bean.getHas_more());
      } else if(bean.getCode() == 230) {
         Utils.toastShow(bean.getDisplay_message());
         this.setLoadState(5);
      } else {
         Utils.toastShow(bean.getDisplay_message());
         this.setLoadState(2);
      }

   }

   /**
    * Reached from TimelineErrorConsumer through dispatchTimelineError.
    */
   private void handleTimelineError(ApiException error) throws Exception {
      Utils.toastShow(error.getErrorMessage());
      this.setLoadState(2);
   }

   /**
    * Stores type and targetId under the keys initView reads back.
    */
   public static UserTimelineListFragment newInstance(int type, int targetId) {
      UserTimelineListFragment fragment = new UserTimelineListFragment();
      Bundle bundle = new Bundle();
      bundle.putInt(TARGET_ID_KEY, targetId);
      bundle.putInt(TYPE_KEY, type);
      fragment.setArguments(bundle);
      return fragment;
   }

   @Override
   public BaseQuickAdapter<CommonListBean, BaseViewHolder> createAdapter() {
      // Registering this fragment as the child-click listener routes avatar, name, footer and
      // source taps to onItemChildClick.
      CommonListAdapter adapter = new CommonListAdapter(new ArrayList(), CommonListAdapter.ListStyle.CLUB_STYLE);
      adapter.setOnItemChildClickListener(this);
      return adapter;
   }

   @Override
   public void initView(View view) {
      Bundle arguments = this.getArguments();
      if(arguments != null) {
         // Both fields stay 0 if no arguments were set.
         this.targetId = arguments.getInt(TARGET_ID_KEY);
         this.type = arguments.getInt(TYPE_KEY);
      }

   }

   @Override
   public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
      // Delegates so the routing logic sits in one private method with a final position.
      handleItemChildClick(adapter, view, i);
   }

   @Override
   public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
      // Delegates to handleItemClick, which dispatches on the item's type.
      handleItemClick(adapter, view, i);
   }

   /**
    * A post opens its page, a reply the comment page (its own, or the one it answers), a game
    * review its review page.
    */
   private void handleItemClick(BaseQuickAdapter adapter, View view, int i) {
      CommonListBean item = (CommonListBean) adapter.getData().get(i);
      // Items whose type is not 1, 2 or 3 do nothing when tapped.
      if(item.getType() == 1) {
         UIHelper.showArticleDetailActivity(this.activity, item.getArticle().getObject_id());
      } else if(item.getType() == 2) {
         // source_type 1 opens the reply by its own id and type. source_type 2 opens the target
         // named by the source's jump_id and type. Any other value does nothing.
         if(item.getComment().getSource().getSource_type() == 1) {
            UIHelper.showCommentDetailActivity(this.activity, item.getComment().getObject_id(), item.getComment().getType(), true);
         } else if(item.getComment().getSource().getSource_type() == 2) {
            UIHelper.showCommentDetailActivity(this.activity, item.getComment().getSource().getJump_id(), item.getComment().getSource().getType(), true);
         }
      } else if(item.getType() == 3) {
         UIHelper.showGameReviewArticleDetailActivity(this.activity, item.getGame().getObject_id());
      }
   }

   /**
    * The author opens the user's page; a post's text, block, comments and like act on the post; a
    * reply's text and source open what they show.
    */
   private void handleItemChildClick(BaseQuickAdapter adapter, View view, final int i) {
      // Only types 1 and 2 have child handling, so child taps on type 3 rows do nothing.
      CommonListBean item = (CommonListBean) adapter.getData().get(i);
      if(item.getType() == 1) {
         final ItemArticleBean article = item.getArticle();
         switch(view.getId()) {
            case R.id.civ_common_avatar:
            case R.id.tv_common_name:
               UIHelper.showOtherPersonalActivity(this.activity, article.getUser_id(), article.getUser_name());
               break;
            case R.id.tv_common_short_content:
               UIHelper.showArticleDetailActivity(this.activity, article.getObject_id());
               break;
            case R.id.tv_footer_common_block:
               UIHelper.showBlockDetailActivity(this.activity, article.getCommunity().getObject_id(), 0);
               break;
            case R.id.rl_footer_common_comment:
               // With replies, the comment pager opens for the post. With none, the post-comment
               // screen opens, taking the id and type as strings.
               if(article.getReply_num() > 0) {
                  UIHelper.showCommentViewPagerActivity(this.activity, article.getObject_id(), article.getType(), 1, article.getObject_id(), article.getType(), article.getIs_allow_comment());
               } else {
                  UIHelper.showPostCommentArticleActivity(this.activity, String.valueOf(article.getObject_id()), String.valueOf(article.getType()), article.getIs_allow_comment());
               }
               break;
            case R.id.rl_footer_common_like:
               // The like order is: login check first, then a confirmation for unliking, and a
               // direct call for liking.
               if(!BaseApplication.getInstance().isLogin()) {
                  UIHelper.showLoginActivity(this.activity);
               } else if(article.getIs_liked()) {
                  // The lambda captures the article and position, so confirming later still acts
                  // on the tapped row.
                  DialogUtils.showConfirmDialog(this.activity, "确定取消点赞么？", (dialog, which) -> toggleLike(article, i));
               } else {
                  toggleLike(article, i);
               }
               break;
            default:
               break;
         }
      } else if(item.getType() == 2) {
         CommonListCommentBean comment = item.getComment();
         switch(view.getId()) {
            case R.id.civ_common_avatar:
            case R.id.tv_common_name:
               UIHelper.showOtherPersonalActivity(this.activity, comment.getUser_id(), comment.getUser_name());
               break;
            case R.id.tv_common_comment_content:
               // Tapping the reply text opens the source's target for source_type 2, and opens the
               // reply itself for any other value.
               if(comment.getSource().getSource_type() == 2) {
                  UIHelper.showCommentDetailActivity(this.activity, comment.getSource().getJump_id(), comment.getSource().getType(), true);
               } else {
                  UIHelper.showCommentDetailActivity(this.activity, comment.getObject_id(), comment.getType(), true);
               }
               break;
            case R.id.tv_common_comment_source_content:
               // Tapping the source text opens a comment for source_type 2 and an article for
               // source_type 1. Any other value does nothing.
               if(comment.getSource().getSource_type() == 2) {
                  UIHelper.showCommentDetailActivity(this.activity, comment.getSource().getJump_id(), comment.getSource().getType(), true);
               } else if(comment.getSource().getSource_type() == 1) {
                  UIHelper.showArticleDetailActivity(this.activity, comment.getSource().getJump_id());
               }
               break;
            case R.id.rl_common_comment_source_game:
            case R.id.tv_common_source_game_content:
               // A game source always opens the game review page by the source's jump_id.
               UIHelper.showGameReviewArticleDetailActivity(this.activity, comment.getSource().getJump_id());
               break;
            default:
               break;
         }
      }
   }

   /**
    * Sends the opposite of the current like; on success the count and state change and the row
    * is redrawn. The server's message is shown either way.
    */
   private void toggleLike(final ItemArticleBean article, final int i) {
      HttpApi.setCommentVote(this, false, !article.getIs_liked(), article.getObject_id(), article.getType(), bean -> {
         if(bean.getCode() == 200) {
            // The delta is read from the state before the flip: liked with 10 likes becomes 9 and
            // unliked. Flipping first would reverse the sign.
            article.setLike_num(article.getLike_num() + (article.getIs_liked() ? -1 : 1));
            article.setIs_liked(!article.getIs_liked());
            // Only row i is redrawn, using the position captured at click time.
            this.listAdapter.refreshNotifyItemChanged(i);
         }
         Utils.toastShow(bean.getDisplay_message());
      });
   }

   @Override
   public void loadData() {
      UserTimelineListFragment fragment = this;
      // Requests the current page for type and targetId. Success goes to handleTimelineResponse
      // and failure goes to a new TimelineErrorConsumer.
      HttpApi.getTargetListByType(this, page, type, this.targetId, bean -> fragment.handleTimelineResponse(bean), new TimelineErrorConsumer(this));
   }

   /**
    * Static entry point for TimelineErrorConsumer. Checked throwables leave through rethrow, so no
    * throws clause is needed.
    */
   public static void dispatchTimelineError(UserTimelineListFragment fragment, ApiException error) {
      try {
         fragment.handleTimelineError(error);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The erased cast rethrows the original throwable unchanged. The return type only lets
      // callers write throw.
      throw (T) thrown;
   }
}
