/*
 * Handles a tap on a push notification. It reads the id, type and title extras set by
 * CustomReceiver and maps the type to an activity intent: an article, the game library, a message
 * page shown through SimpleBackActivity, or a topic page. The intent is started only when the app
 * process is alive. If MainActivity is not the base of the top task with another activity above
 * it, MainActivity is started together with the target so that it sits beneath it. An unknown type
 * leaves `launchIntent` null, and nothing starts.
 */
package com.renleria.vgtime.services;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVOSCloud;
import com.renleria.vgtime.activitys.ArticleDetailActivity;
import com.renleria.vgtime.activitys.MainActivity;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.activitys.article.TopicDetailActivity;
import com.renleria.vgtime.activitys.games.GameStrategySetActivity;
import com.renleria.vgtime.activitys.message.MessageActivity;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.fragments.BundleKeys;
import com.renleria.vgtime.util.Logs;

import java.util.List;

public class NotificationReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    // The package name is hardcoded and compared against running process names in
    // `isAppProcessRunning`.
    String packageName = "com.renleria.vgtime";
    int id = intent.getIntExtra("id", 0);
    int type = intent.getIntExtra("type", 0);
    String title = intent.getStringExtra("title");
    Intent launchIntent = null;

    Logs.loge("NotificationReceiver", "intent=" + intent.toString() + " title=" + title);
    // Cases 1, 3 and 5 have no break and fall through into one article path. They also log an
    // analytics event labelled with the title, or with the id when the title is empty.
    switch (type) {
      case 1:
        //新闻
      case 3:
        //攻略
      case 5:
        //评测
        AVAnalytics.onEvent(AVOSCloud.applicationContext,"推送内容打开",
                            TextUtils.isEmpty(title)? String.valueOf(id):title);
        launchIntent = new Intent(AVOSCloud.applicationContext, ArticleDetailActivity.class);
        launchIntent.putExtra(ArticleDetailActivity.EXTRA_POST_ID, id);
        // Type 3 becomes detail type 2, while the other types pass through unchanged: 1 stays 1
        // and 5 stays 5.
        launchIntent.putExtra(ArticleDetailActivity.EXTRA_DETAIL_TYPE, type == 3 ? 2 : type);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        break;
      case 2:
        //游戏库
        launchIntent = new Intent(AVOSCloud.applicationContext, GameStrategySetActivity.class);
        launchIntent.putExtra(GameStrategySetActivity.extraGameId, id);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        break;
      case 10:
        //私信、消息
        Bundle bundle = new Bundle();
        launchIntent = new Intent(AVOSCloud.applicationContext, SimpleBackActivity.class);
        // The message type defaults to 0. No branch below matches 0, so SimpleBackActivity would
        // start without page or args extras.
        int messageType = intent.getIntExtra("messageType", 0);

        if(messageType == 10) {//时间轴回复
          bundle.putInt("type", MessageActivity.TYPE_TIMELINE_REPLY);
          launchIntent.putExtra("BUNDLE_KEY_ARGS", bundle);
          launchIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.TIMELINE_LIST.getValue());
        }else if(messageType == 15) {//时间轴游戏回复
          bundle.putInt("type", MessageActivity.TYPE_TIMELINE_GAME_REPLY);
          launchIntent.putExtra("BUNDLE_KEY_ARGS", bundle);
          launchIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.TIMELINE_LIST.getValue());
        }else if(messageType == 17) {//关注我的
          bundle.putInt("targetId", 0);
          bundle.putInt("type", 5);
          launchIntent.putExtra("BUNDLE_KEY_ARGS", bundle);
          launchIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.FOLLOW_LIST.getValue());
        }else if(messageType == 11) {//时间线评论
          bundle.putInt("type", MessageActivity.TYPE_TIMELINE_COMMENT);
          launchIntent.putExtra("BUNDLE_KEY_ARGS", bundle);
          launchIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.TIMELINE_LIST.getValue());
        }else if(messageType == 13){
          // The chat partner is the `targetId` that CustomReceiver copied from `sendUser`.
          bundle.putInt(BundleKeys.CHAT_TARGET_KEY, intent.getIntExtra("targetId", 0));
          launchIntent.putExtra("BUNDLE_KEY_ARGS", bundle);
          launchIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.CHAT.getValue());
        }else if(messageType == 16){//徽章
          // `targetId` falls back to 0 when the extra is absent.
          bundle.putInt("targetId", intent.getIntExtra("targetId", 0));
          launchIntent.putExtra("BUNDLE_KEY_ARGS", bundle);
          launchIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.BADGE.getValue());
        }
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        break;
      case 20:
        //节目（专题详情页）
        launchIntent = new Intent(AVOSCloud.applicationContext, TopicDetailActivity.class);
        launchIntent.putExtra(TopicDetailActivity.EXTRA_TOPIC_ID, id);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        break;
    }

    // When the process is not found, the tap does nothing, even if `launchIntent` was built.
    if (isAppProcessRunning(context, packageName) && launchIntent != null) {
      Log.i("NotificationReceiver", "the app process is alive");
      // If MainActivity is below the top, just start the Activity the Notification wants to launch,
      // otherwise start MainActivity first and then the Activity the Notification wants to launch.
      if (isMainActivityBelowTop(context)) {
        // MainActivity is already beneath the current screen, so the target is simply started on
        // top of it.
        context.startActivity(launchIntent);
      } else {
        Intent startMainActivityIntent = new Intent(context, MainActivity.class);
        startMainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent[] intents = new Intent[]{startMainActivityIntent, launchIntent};
        // Starting both together builds a back stack: the target is on top and MainActivity lies
        // under it, so pressing back reaches the main screen.
        context.startActivities(intents);
      }
    }
  }

  /**
   * Scans the running processes linearly for an exact process name match. It returns true on the
   * first hit.
   */
  public boolean isAppProcessRunning(Context context, String packageName) {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<RunningAppProcessInfo> processList = am.getRunningAppProcesses();

    RunningAppProcessInfo app = null;
    for (int i = 0; i < processList.size(); i++) {
      app = processList.get(i);
      if (app.processName.equals(packageName)) {
        Log.i("NotificationLaunch", String.format("the %s is running, isAppAlive return true",
          packageName));
        return true;
      }
    }
    Log.i("NotificationLaunch", String.format("the %s is not running, isAppAlive return false",
      packageName));
    return false;
  }

  /**
   * Inspects only the top task. The result is true just when MainActivity is that task's base and
   * some other activity is on top. For example, base MainActivity with ArticleDetailActivity on
   * top gives true, while MainActivity alone gives false.
   */
  public boolean isMainActivityBelowTop(Context context) {

    ActivityManager activityManager = (ActivityManager) context
      .getSystemService(Context.ACTIVITY_SERVICE);
    boolean isBelowTop = false;
    // `getRunningTasks(1)` is called again for each value, so each read queries the system anew
    // rather than sharing one list.
    if (activityManager.getRunningTasks(1) != null && activityManager.getRunningTasks(1).size() > 0){
      String topActivityClassName = activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
      String baseActivityClassName = activityManager.getRunningTasks(1).get(0).baseActivity.getClassName();
      if (!topActivityClassName.equals(MainActivity.class.getName())
        && baseActivityClassName.equals(MainActivity.class.getName())) {
        isBelowTop = true;
      }
    }

    return isBelowTop;

  }
}
