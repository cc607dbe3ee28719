// Stand-in for the Sensors Analytics SDK (not served by the registry): the push and notification
// hooks that the SDK's build plugin adds. Opening a notification records an event through
// SensorsDataAPI, which sends nothing; the other hooks only let the calls run. Written from its
// callers.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushAutoTrackHelper {
    private PushAutoTrackHelper() {
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
    }

    public static void onServiceStartCommand(Service service, Intent intent, int flags, int startId) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
    }

    public static void onNotify(NotificationManager manager, String tag, int id, Notification notification) {
    }

    public static void hookIntentGetActivity(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void hookPendingIntentGetActivity(PendingIntent pendingIntent, Context context, int requestCode,
                                                    Intent intent, int flags) {
    }

    public static void trackMeizuAppOpenNotification(String extras, String title, String content, String messageId) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$app_push_msg_title", title);
            properties.put("$app_push_msg_content", content);
            properties.put("$app_push_service_name", "Meizu");
            if (extras != null) {
                properties.put("$sf_data", extras);
            }
            if (messageId != null) {
                properties.put("$app_push_msg_id", messageId);
            }
        } catch (JSONException e) {
            return;
        }
        SensorsDataAPI.sharedInstance().track("$AppPushClick", properties);
    }
}
