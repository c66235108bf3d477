/*
 * Turns a push broadcast into a system notification, but only when the broadcast's action equals
 * the static `action`. It parses the JSON carried in the `com.avos.avoscloud.Data` extra. Its id,
 * type and title go into an intent for NotificationReceiver, wrapped in a broadcast PendingIntent
 * that fires when the notification is tapped. For type 10 it also reads a nested `extJson` and may
 * send an in-app notice. Any exception, including a missing required key, is caught and printed,
 * and no notification is shown.
 */
package com.renleria.vgtime.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import androidx.core.app.NotificationCompat;

import com.avos.avoscloud.AVOSCloud;
import com.renleria.vgtime.R;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.UIHelper;

import org.json.JSONObject;

public class CustomReceiver extends BroadcastReceiver {
  /**
   * The action is mutable and static. `setAction` changes which broadcasts every later `onReceive`
   * accepts. `defaultAction` keeps the initial value.
   */
  public static String action = "com.vgtime.notice.action";
  public static String defaultAction = "com.vgtime.notice.action";
  public static String actionOff = "ACTION_OFF";


  @Override
  public void onReceive(final Context context, final Intent intent) {
    try {
      Logs.loge("CustomReceiver", "intent=" + intent.toString());

      // Broadcasts with any other action are ignored. A null action throws here and ends in the
      // catch below.
      if (intent.getAction().equals(action)) {

        // 取得自定义
        JSONObject json = new JSONObject(intent.getExtras().getString("com.avos.avoscloud.Data"));

        String message = json.getString("title");
        String title = json.getString("alert");
        // `objectId` is optional and defaults to 0. `title`, `alert` and `type` are required; a
        // missing key throws JSONException. Note that the content title comes from `alert` and the
        // text from `title`.
        int articleId = 0;
        if (json.has("objectId")) {
          articleId = json.getInt("objectId");
        }
        int type = json.getInt("type");



        Intent mIntent = new Intent(context, NotificationReceiver.class);
        mIntent.putExtra("id", articleId);
        mIntent.putExtra("type", type);
        mIntent.putExtra("title", title);

        // Only type 10 carries `extJson`. When the key is null or absent, no `messageType` extra
        // is added, and NotificationReceiver then reads it as 0.
        if (type == 10) {//get detail extJson
          if(!json.isNull("extJson")) {
            JSONObject extJson = new JSONObject(json.getString("extJson"));
            int messageType = extJson.getInt("messageType");
            mIntent.putExtra("messageType", messageType);
            // Only chat messages forward the sender id, taken from `sendUser`, as `targetId`.
            if (messageType == 13) {//chat message
              mIntent.putExtra("targetId", extJson.getInt("sendUser"));
            }

            // Only these six message types trigger the in-app notice broadcast. A message type of
            // 12, for example, would not.
            if (messageType == 10 || messageType == 15 || messageType == 11 ||
              messageType == 17 || messageType == 13 ||
              messageType == 16) {
              UIHelper.sendBroadCastNotice(context);
            }
          }
        }

        // The current time in milliseconds, cut down to an int, serves as both the PendingIntent
        // request code and the notification id. Distinct ids keep FLAG_UPDATE_CURRENT from
        // overwriting an earlier notification's extras and keep a new notification from replacing
        // an old one. Two pushes within the same millisecond would share an id.
        int nId = (int)System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(AVOSCloud.applicationContext, nId, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder =
          new NotificationCompat.Builder(AVOSCloud.applicationContext)
            .setSmallIcon(R.mipmap.icon_push)
            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_vgtime))
            .setContentTitle(title)
            .setContentText(message)
            .setTicker("您有来自VGtime的消息，请点击查收");

        //设置声音
        if(json.getString("sound").equals("Calypso.caf")){
          // The `sound` key is required. Any value other than the two names checked, such as
          // "default", falls back to `profound_warning`.
          mBuilder.setSound(Uri.parse("android.resource://"+context.getPackageName()+"/"+R.raw.avos_calypso));
        }else if(json.getString("sound").equals("Victory_Fanfare.caf")){
          mBuilder.setSound(Uri.parse("android.resource://"+context.getPackageName()+"/"+R.raw.avos_victory_fanfare));
        }else{
          mBuilder.setSound(Uri.parse("android.resource://"+context.getPackageName()+"/"+R.raw.profound_warning));
        }

        //设置震动
        mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);

        mBuilder.setContentIntent(pendingIntent);//设置点击跳转
        // Auto-cancel removes the notification once it is tapped and the PendingIntent fires.
        mBuilder.setAutoCancel(true);

        NotificationManager mNotifyMgr = (NotificationManager) AVOSCloud.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // 建立通知

        mNotifyMgr.notify(nId, mBuilder.build());// id要保证唯一
      }
    } catch (Exception e) {
      // Failures are only printed, so a malformed push is dropped silently.
      e.printStackTrace();
    }
  }

  /**
   * @return the action
   */
  public static String getAction() {
    // Returns the action that `onReceive` currently accepts.
    return action;
  }

  /**
   * @param action the action to set
   */
  public static void setAction(String action) {
    // Affects every instance, because the field is static.
    CustomReceiver.action = action;
  }



}
