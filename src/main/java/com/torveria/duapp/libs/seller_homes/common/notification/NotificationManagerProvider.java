/*
 * Looks up the system NotificationManager from a context and returns it as Object, so callers must
 * cast it and allow for null.
 */
package com.torveria.duapp.libs.seller_homes.common.notification;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerProvider {

    public static Object getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }
}
