/*
 * Shows an update download's progress in a dialog and in a system notification that belong to the
 * UpdatePlugin passed in. The plugin's manager, builder, notificationId and previousProgress are
 * shared state: onStart resets the progress and posts the notification at zero, onProgress updates
 * both views, and onVerified or onFailure cancel the notification and dismiss the dialog. A null
 * manager skips all notification work and a null dialog skips all dialog work.
 */
package com.torveria.duapp.common.helper.update;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.torveria.duapp.common.helper.update.dialog.AppUpdateDownloadNewDialog;
import com.torveria.duapp.libs.update.model.Update;

import java.io.File;

import app.dialog.util.UpdateConfig;
import app.update.DownloadCallback2;

public final class AppUpdateDownloadListener implements DownloadCallback2 {
    public final UpdatePlugin plugin;
    public final AppUpdateDownloadNewDialog dialog;
    /**
     * When true, a failed download still closes its views and reports the error, but no failure
     * dialog is shown.
     */
    public final boolean silent;

    public AppUpdateDownloadListener(UpdatePlugin plugin, AppUpdateDownloadNewDialog dialog, boolean silent) {
        this.plugin = plugin;
        this.dialog = dialog;
        this.silent = silent;
    }

    @Override
    public void onPrepare(Update update, UpdateConfig updateConfig) {
    }

    @Override
    public void onStart() {
        // Reset so that the first progress value of this download is above the stored one and gets
        // posted.
        plugin.previousProgress = 0;
        if (plugin.manager != null) {
            plugin.builder.setProgress(100, 0, false);
            plugin.manager.notify("UpdatePlugin", plugin.notificationId, plugin.builder.build());
        }
    }

    @Override
    public void onProgress(long progress, long max) {
        // Bytes become a truncated whole percentage: 512 of 2048 gives 0.25 × 100 = 25. A max of 0
        // does not throw, because the division is done in float.
        int currentProgress = (int) (1.0f * progress / max * 100);
        // The widgets are touched only while the dialog's Dialog exists and is showing.
        if (dialog != null && (dialog.getDialog() != null && dialog.getDialog().isShowing())) {
            ProgressBar progressBar = dialog.progressBar;
            if (progressBar != null) {
                progressBar.setProgress(currentProgress);
            }
            TextView progressText = dialog.progressText;
            if (progressText != null) {
                progressText.setText(currentProgress + "%");
            }
        }
        // Posts only when the percentage rises, so three callbacks that all give 25 produce one
        // notification.
        if (plugin.manager != null && plugin.previousProgress < currentProgress) {
            plugin.previousProgress = currentProgress;
            plugin.builder.setProgress(100, currentProgress, false);
            plugin.manager.notify("UpdatePlugin", plugin.notificationId, plugin.builder.build());
        }
    }

    @Override
    public void onComplete(File file) {

    }

    @Override
    public void onExists() {
    }

    @Override
    public void onVerified(File file) {
        if (plugin.manager != null) {
            plugin.manager.cancel("UpdatePlugin", plugin.notificationId);
        }
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (plugin.manager != null) {
            plugin.manager.cancel("UpdatePlugin", plugin.notificationId);
        }
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        UpdateErrorReporter.reportError("", t);
        if (!silent) {
            plugin.showDownloadFailedNewDialog();
        }
    }

}
