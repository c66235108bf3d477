/*
 * Shows a paged list of users for one of five follow relations, chosen by the type argument.
 * loadData picks the HttpApi request for that type and gives every request the same success
 * callback and ListErrorConsumer. handleListResponse checks retcode 200, and showUserList then
 * reads the users from the contact list key for new followers and from the user list key for every
 * other type. Tapping a row's follow-status view follows or unfollows that user; unfollowing asks
 * for confirmation first. initView picks a title based on the type and on whether the target is
 * the logged-in user.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.activitys.message.MessageActivity;
import com.renleria.vgtime.adapter.UserInfoAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.users.UserBaseBean;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import androidx.annotation.NonNull;
import api.http.HttpApi;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import io.reactivex.rxjava3.functions.Consumer;
import json.JsonObject;
import json.JsonUtils;
import api.exception.ApiException;

public class UserFollowListFragment extends BaseListFragment2<UserBaseBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
   /**
    * These values are stored under TYPE_KEY and compared in createAdapter, initView, showUserList
    * and loadData.
    */
   public static final int TYPE_MY_FOLLOWERS = 1;
   public static final int TYPE_MY_FOLLOWING = 2;
   public static final int TYPE_NEW_FOLLOWERS = 5;
   public static final String TYPE_KEY = "type";
   public static final int TYPE_TARGET_FOLLOWERS = 3;
   public static final int TYPE_TARGET_FOLLOWING = 4;
   public static final String TARGET_ID_KEY = "targetId";
   /**
    * createAdapter also reads this field, so it sees the argument's value only if it runs after
    * initView.
    */
   public int type;
   /**
    * 0 when the argument is absent. It is used only by the two target types.
    */
   public int targetId;

   private void handleListResponse(ServerBaseBean bean) throws Throwable {
      // This fragment checks getRetcode, unlike the others, which check getCode.
      if(bean.getRetcode() == 200) {
         this.showUserList(bean);
      } else {
         Utils.toastShow(bean.getMessage());
         this.setLoadState(2);
      }

   }

   private void handleListError(ApiException e) throws Exception {
      Utils.toastShow(e.getErrorMessage());
      this.setLoadState(2);
   }

   /**
    * Static so the follow lambda can call it. The row is marked followed only on 200, but the
    * server's message is shown in every case.
    */
   public static void handleFollowResult(BaseQuickAdapter adapter, int position, ServerBaseBean bean) throws Throwable {
      if(bean.getRetcode() == 200) {
         ((UserInfoAdapter)adapter).markFollowed(position);
      }

      Utils.toastShow(bean.getMessage());
   }

   @Override
   public BaseQuickAdapter<UserBaseBean, BaseViewHolder> createAdapter() {
      UserInfoAdapter adapter = new UserInfoAdapter();
      adapter.setOnItemChildClickListener(this);
      // Only the new-followers list switches the adapter into new-follower mode.
      if(type == TYPE_NEW_FOLLOWERS) {
         adapter.setNewFollowerMode(true);
      }

      return adapter;
   }

   public final void showUserList(ServerBaseBean bean) {
      JsonObject data = JsonUtils.parseObject(JsonUtils.toJsonString(bean.getData()));
      if(this.type == TYPE_NEW_FOLLOWERS) {
         List users = JsonUtils.parseArray(JsonUtils.toJsonString(data.get(MessageActivity.contactListKey)), UserBaseBean.class);
         // A page with at least 20 users is taken to mean more exist: 20 gives true, 19 gives
         // false.
         this.setListData(users, users.size() >= 20);
      } else {
         List users = JsonUtils.parseArray(JsonUtils.toJsonString(data.get(MessageActivity.userListKey)), UserBaseBean.class);
         this.setListData(users, users.size() >= 20);
      }

   }

   @Override
   public void initView(View view) {
      Bundle arguments = this.getArguments();
      if(arguments != null) {
         // Missing values default to TYPE_MY_FOLLOWERS and a targetId of 0.
         this.type = arguments.getInt(TYPE_KEY, TYPE_MY_FOLLOWERS);
         this.targetId = arguments.getInt(TARGET_ID_KEY, 0);
      }

      // For the two target types, the 我 wording is used when a user is logged in and targetId
      // equals their own user id. Otherwise the 他 wording is used.
      if(this.activity instanceof SimpleBackActivity) {
         if(type != TYPE_MY_FOLLOWERS) {
            if(type != TYPE_MY_FOLLOWING) {
               if(type != TYPE_TARGET_FOLLOWERS) {
                  if(type != TYPE_TARGET_FOLLOWING) {
                     if(type == TYPE_NEW_FOLLOWERS) {
                        ((SimpleBackActivity)this.activity).setTitleText("新关注的用户");
                     }
                  } else if(BaseApplication.getInstance().isLogin() && this.targetId == BaseApplication.getInstance().getUserInfo().getUser_id()) {
                     ((SimpleBackActivity)this.activity).setTitleText("我关注的人");
                  } else {
                     ((SimpleBackActivity)this.activity).setTitleText("他关注的人");
                  }
               } else if(BaseApplication.getInstance().isLogin() && this.targetId == BaseApplication.getInstance().getUserInfo().getUser_id()) {
                  ((SimpleBackActivity)this.activity).setTitleText("关注我的人");
               } else {
                  ((SimpleBackActivity)this.activity).setTitleText("关注他的人");
               }
            } else {
               ((SimpleBackActivity)this.activity).setTitleText("我关注的人");
            }
         } else {
            ((SimpleBackActivity)this.activity).setTitleText("关注我的人");
         }
      }

   }

   @Override
   public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      // Only the follow-status view acts. A user who is not logged in is sent to the login screen
      // instead.
      if(view.getId() == R.id.rl_status) {
         final UserBaseBean user = (UserBaseBean)adapter.getData().get(position);
         if(BaseApplication.getInstance().isLogin()) {
            // Relations 1 and 3 call getFollowState at once; 2 and 4 ask for confirmation
            // before addTargetLike; any other relation does nothing.
            if((user.getRelation() == 1 || user.getRelation() == 3)) {
               HttpApi.getFollowState(this, user.getUserId(), bean -> handleFollowResult(adapter, position, bean));
            } else if(user.getRelation() == 2 || user.getRelation() == 4) {
            	DialogUtils.showConfirmDialog(this.getContext(), "确定取消关注？", new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						// Runs only after the dialog is confirmed. It uses the position captured
						// at the original click.
						HttpApi.addTargetLike(UserFollowListFragment.this, user.getUserId(), bean -> handleUnfollowResult(adapter, position, bean));
					}
					
					// Mirrors handleFollowResult: the row is marked unfollowed only on 200, and
					// the message is always shown.
					public void handleUnfollowResult(BaseQuickAdapter adapter, int position, ServerBaseBean bean) throws Throwable {
						if (bean.getRetcode() == 200) {
						    ((UserInfoAdapter)adapter).markUnfollowed(position);
						}
						Utils.toastShow(bean.getMessage());
					}
				});
            }
         } else {
            UIHelper.showLoginActivity(this.activity);
         }
      }

   }

   @Override
   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      // A tap anywhere else on the row opens that user's profile page.
      UserBaseBean user = (UserBaseBean)adapter.getData().get(position);
      UIHelper.showOtherPersonalActivity(this.activity, user.getUserId(), user.getName());
   }

   @Override
   public void loadData() {
      // One success callback and one error consumer are shared by all five requests. A type
      // outside 1 to 5 sends no request.
      Consumer<ServerBaseBean> successCallback = bean -> handleListResponse(bean);
      ListErrorConsumer errorConsumer = new ListErrorConsumer(this);
      if(type == TYPE_MY_FOLLOWERS) {
         HttpApi.getUserPageInfo(this, page, successCallback, errorConsumer);
      } else if(type == TYPE_MY_FOLLOWING) {
         // This is the only request here that passes a page size, and it uses the same 20 as
         // showUserList's has-more check.
         HttpApi.getUserPostPage(this, page, 20, successCallback, errorConsumer);
      } else if(type == TYPE_TARGET_FOLLOWERS) {
         HttpApi.getTargetRelations(this, page, this.targetId, getUserId(), successCallback, errorConsumer);
      } else if(type == TYPE_TARGET_FOLLOWING) {
         HttpApi.getTargetPage(this, page, this.targetId, getUserId(), successCallback, errorConsumer);
      } else if(type == TYPE_NEW_FOLLOWERS) {
         HttpApi.getFavoritePage(this, page, successCallback, errorConsumer);
      }

   }

   /**
    * Static entry point to the private handler. Checked throwables leave through rethrow, so the
    * method needs no throws clause.
    */
   public static void dispatchListError(UserFollowListFragment fragment, ApiException error) {
      try {
         fragment.handleListError(error);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased, so the original throwable propagates unchanged. The return type exists
      // only so callers can write throw.
      throw (T) thrown;
   }
}
