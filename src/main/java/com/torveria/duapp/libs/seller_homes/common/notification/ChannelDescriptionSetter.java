/*
 * Sets a fixed description string on a non-null notification channel.
 */
package com.torveria.duapp.libs.seller_homes.common.notification;

import android.app.NotificationChannel;

public final class ChannelDescriptionSetter {

    public static void applyChannelDescription(NotificationChannel channel) {
        channel.setDescription("客服在线通知");
    }
}
