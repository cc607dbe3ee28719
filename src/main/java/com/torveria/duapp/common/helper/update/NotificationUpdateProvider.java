/*
 * Supplies a downloader callback that mirrors download progress in a system notification.
 * createDownloader prepares a notification manager, a silent low-importance channel on newer
 * systems and a progress builder, and hands them to a callback. The callback posts the
 * notification on start, updates it as progress rises, and removes it once the file is verified or
 * the download fails. The tag UpdatePlugin plus a random id identify the notification across those
 * calls.
 */
package com.torveria.duapp.common.helper.update;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.torveria.duapp.libs.update.model.Update;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;

import java.io.File;
import java.util.UUID;

import app.dialog.util.UpdateConfig;
import app.update.DownloadCallback2;
import app.update.RestartDownloadHandler;

public final class NotificationUpdateProvider extends RestartDownloadHandler {

    @Override
    public DownloadCallback2 createDownloader(Update p1, Activity p2) {
        NotificationProgressCallback tracker = new NotificationProgressCallback();
        // A random id for each downloader keeps separate downloads from overwriting each other's
        // notification.
        tracker.notificationId = Math.abs(UUID.randomUUID().hashCode());

        Context context = DuDCGlobal.getContext();
        // The package name doubles as the channel id, so one channel serves every download.
        String channelId = context.getPackageName();

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        tracker.notificationManager = manager;

        NotificationCompat.Builder groupBuilder = new NotificationCompat.Builder(context, channelId);
        tracker.notificationBuilder = groupBuilder;

        // From API 26 a notification must name a registered channel; this one is low importance,
        // with lights, vibration and sound off.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelId, "update", NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0L});
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }

        // The builder starts at 0 of a maximum of 100 with a determinate bar, and onStart posts it
        // as is.
        groupBuilder.setContentText("下载中...")
                .setProgress(100, 0, false)
                .setAutoCancel(true)
                .setVibrate(new long[]{0L})
                .setSound(null)
                .setCategory("progress")
                .setSmallIcon(2131231903);

        return tracker;
    }

    public static final class NotificationProgressCallback implements DownloadCallback2 {
        public NotificationManagerCompat notificationManager;
        public NotificationCompat.Builder notificationBuilder;
        public int notificationId;
        /**
         * Highest percentage posted so far. It starts at 0, so a 0% progress event causes no
         * update.
         */
        public int lastProgress;

        @Override
        public void onExists() {
        }

        @Override
        public void onVerified(File p1) {
            NotificationManagerCompat manager = notificationManager;
            if (manager != null) {
                manager.cancel("UpdatePlugin", notificationId);
            }
        }

        @Override
        public void onStart() {
            NotificationManagerCompat manager = notificationManager;
            if (manager != null) {
                NotificationCompat.Builder builder = notificationBuilder;
                if (builder != null) {
                    manager.notify("UpdatePlugin", notificationId, builder.build());
                }
            }
        }

        @Override
        public void onPrepare(Update p1, UpdateConfig p2) {
        }

        @Override
        public void onProgress(long p1, long p2) {
            // Percent of bytes received, truncated: 2,500,000 of 10,000,000 gives 0.25 times 100,
            // so 25.
            int currentProgress = (int) (1.0F * p1 / p2 * 100.0F);

            NotificationManagerCompat manager = notificationManager;
            if (manager != null) {
                NotificationCompat.Builder builder = notificationBuilder;
                // Only a rise posts again, so repeated or smaller values between callbacks send no
                // notification.
                if (builder != null && lastProgress < currentProgress) {
                    lastProgress = currentProgress;
                    builder.setProgress(100, currentProgress, false);
                    manager.notify("UpdatePlugin", notificationId, builder.build());
                }
            }
        }

        @Override
        public void onComplete(File p1) {
        }

        @Override
        public void onFailure(Throwable p1) {
            NotificationManagerCompat manager = notificationManager;
            if (manager != null) {
                manager.cancel("UpdatePlugin", notificationId);
            }

        }
    }
}
