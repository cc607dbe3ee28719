/*
 * Completes a prepared notification once an image load finishes, posting it whether or not a
 * bitmap arrived. Posting reuses the given id, so it replaces any shown notification with that id.
 * The post is then reported to the Sensors Analytics push tracker.
 */
package com.torveria.duapp.common.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.util.Consumer;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 有图片时设置为通知大图，然后发出通知
 */
public final class NotificationBitmapConsumer implements Consumer<Bitmap> {

    public final NotificationCompat.Builder builder;
    public final int notificationId;
    public final NotificationManager manager;

    public NotificationBitmapConsumer(NotificationCompat.Builder builder, NotificationManager manager, int notificationId) {
        this.builder = builder;
        this.manager = manager;
        this.notificationId = notificationId;
    }

    @Override
    public final void accept(Bitmap bitmap) {
        // A null bitmap leaves the builder as it is, so the notification goes out without a large
        // icon.
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }
        Notification notification = builder.build();
        manager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(manager, notificationId, notification);
    }
}
