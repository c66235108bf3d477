/*
 * Abstract base fragment whose onCreate fetches the shared ImageLoader and registers HockeyApp
 * crash reporting and update checks against the host activity. It also offers the logged-in user
 * lookup and the same loading overlay as BaseActivity. Every helper takes the activity as a
 * parameter, and the overlay is added to that activity's content view.
 */
package com.renleria.vgtime.base;

import app.config.AppConstants;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.renleria.vgtime.bean.login.UserBeanDateUser;
import com.renleria.vgtime.widget.RequestDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.CrashManagerListener;
import net.hockeyapp.android.UpdateManager;

public abstract class BaseFragment extends Fragment {
   private RequestDialog requestDialog;
   public ImageLoader imageLoader;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      imageLoader = ImageLoader.getInstance();
      // getActivity is non-null here because a fragment is attached before onCreate;
      // checkForUpdates casts it to Activity.
      checkForCrashes(getActivity());
      checkForUpdates(getActivity());
   }

   private void checkForCrashes(Context context) {

      CrashManager.register(context, AppConstants.HOCKEYAPP_APP_ID, new CrashManagerListener() {
         @Override
         public boolean shouldAutoUploadCrashes() {
            return true;
         }
      });
   }

   private void checkForUpdates(Context context) {
      UpdateManager.register((Activity) context, AppConstants.HOCKEYAPP_APP_ID, false);
   }

   /**
    * 获取用户信息
    *
    * @return 用户信息，没有则为null
    */
   public UserBeanDateUser getUserBean(Activity activity) {
      // Returns null when no activity is given or when the application holds no user.
      UserBeanDateUser userBean=null;
      if(activity !=null){
         BaseApplication baseApplication = (BaseApplication) activity.getApplication();
         if(baseApplication.getLegacyUser()!=null){
            userBean = baseApplication.getLegacyUser();
         }
      }
      return userBean;
   }

   /**
    * 显示请求提示框
    *
    * @param text
    */
   public void showDialog(final CharSequence text, final Activity activity) {
      activity.runOnUiThread(new Runnable() {
         @Override
         public void run() {
            // The overlay is created once per fragment and added over the given activity's
            // content; later calls reuse it and only update its visibility and text.
            if (requestDialog == null) {
               requestDialog = new RequestDialog(activity);
               ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                     ViewGroup.LayoutParams.MATCH_PARENT);
               activity.addContentView(requestDialog, params);
            }
            if (!requestDialog.isShown())
               requestDialog.setVisibility(View.VISIBLE);
            requestDialog.setText(text);
         }
      });

   }

   /**
    * 隐藏请求提示框
    */
   public void dismiss(Activity activity) {

      // A null activity, as getActivity returns once the fragment is detached, makes this a no-op.
      if (activity != null) {
         activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
               if (requestDialog != null && requestDialog.isShown()) {
                  requestDialog.setVisibility(View.GONE);
               }

            }
         });
      }
   }

}
