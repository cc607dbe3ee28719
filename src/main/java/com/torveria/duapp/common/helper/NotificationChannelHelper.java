/*
 * Android 8.0+ helper that turns vibration on for a channel; it only affects alerts if called
 * before the channel is registered.
 */
package com.torveria.duapp.common.helper;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.annotation.RequiresApi;

public final class NotificationChannelHelper {
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }


}
