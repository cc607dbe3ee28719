/*
 * Builds a notification channel with the fixed id "CHANNEL_ID", a fixed display name and default
 * importance; NotificationChannel needs API 26 or later.
 */
package com.torveria.duapp.libs.seller_homes.common.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelFactory {

    public static NotificationChannel createOnlineChannel() {
        return new NotificationChannel(
                "CHANNEL_ID",
                "在线通知",
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }
}
