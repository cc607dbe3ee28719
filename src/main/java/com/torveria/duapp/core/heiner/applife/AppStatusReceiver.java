/*
 * Forwards app foreground and background broadcasts to listeners, calling onForeground or
 * onBackground on every listener in the AppStatusManager singleton's set.
 */
package com.torveria.duapp.core.heiner.applife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.crash.AppStatusManager;

import java.util.concurrent.CopyOnWriteArraySet;

import lifecycle.AppStatusListener;

/**
 * 提供App前后台Action
 */
public class AppStatusReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    // The Sensors Analytics push helper is called before any filtering, so it sees every intent,
    // including ones ignored below.
    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
    // Null intents and null or empty actions are dropped before the switch, which would throw on a
    // null string.
    if (intent == null || intent.getAction() == null || TextUtils.isEmpty(intent.getAction())) {
      return;
    }
    switch (intent.getAction()) {
      case "com.torveria.duapp.libs.core.receiver.ACTION_foreground":
        // The set is iterated as a CopyOnWriteArraySet, so the loop walks a snapshot and listeners
        // added or removed during dispatch don't disturb it.
        for (AppStatusListener listener
                : (CopyOnWriteArraySet<AppStatusListener>) AppStatusManager.getInstance().listeners) {
          listener.onForeground();
        }
        break;
      case "com.torveria.duapp.libs.core.receiver.ACTION_background":
        for (AppStatusListener listener
                : (CopyOnWriteArraySet<AppStatusListener>) AppStatusManager.getInstance().listeners) {
          listener.onBackground();
        }
        break;
      default:
        break;
    }
  }
}
