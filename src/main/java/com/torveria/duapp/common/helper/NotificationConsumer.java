/*
 * Consumer that, each time it is invoked, builds a notification from the stored builder, posts it
 * under the stored ID and reports the post to the Sensors Analytics push tracker. It does not read
 * the Throwable argument.
 */
package com.torveria.duapp.common.helper;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;
import androidx.core.util.Consumer;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 发送通知并埋点上报
 */
public final class NotificationConsumer implements Consumer<Throwable> {
    public final NotificationCompat.Builder notificationBuilder;
    public final NotificationManager notificationManager;
    /**
     * Android replaces an existing notification posted with the same ID, so repeated calls update
     * one entry rather than stacking new ones.
     */
    public final int notificationId;

    public NotificationConsumer(NotificationCompat.Builder notificationBuilder,
                         NotificationManager notificationManager,
                         int notificationId) {
        this.notificationBuilder = notificationBuilder;
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
    }

    @Override
    public final void accept(Throwable e) {
        // Built on each call, so changes made to the builder after construction appear in the
        // posted notification.
        Notification notification = this.notificationBuilder.build();
        NotificationManager nm = this.notificationManager;
        int id = this.notificationId;
        nm.notify(id, notification);
        // Reported after notify, with the same manager, ID and notification.
        PushAutoTrackHelper.onNotify(nm, id, notification);
    }
}
