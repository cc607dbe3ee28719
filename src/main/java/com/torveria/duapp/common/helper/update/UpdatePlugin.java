/*
 * Drives the app-update download UI. For each download it builds a progress dialog, sends its
 * exposure event and returns the callback that receives start, progress, verification and failure
 * events. The v581UpdateDialogOptimize extra-info flag picks one of two flows: a FragmentManager
 * dialog paired with AppUpdateDownloadListener, or a DialogUtils dialog paired with an inline
 * callback. A system notification mirrors progress once initNotification has created manager and
 * builder, which both background-download buttons trigger; until then manager is null and each
 * notification step is skipped. Failures lead to reminder dialogs whose retry button calls
 * restart.
 */
package com.torveria.duapp.common.helper.update;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import app.safety.SafetyUtil;
import app.dialog.util.ActivityStack;
import app.dialog.util.DialogUtils;
import app.dialog.util.UpdateConfig;
import app.update.DownloadCallback2;
import app.update.RestartDownloadHandler;

import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.helper.update.dialog.AppUpdateDownloadDialog;
import com.torveria.duapp.common.helper.update.dialog.AppUpdateDownloadNewDialog;
import com.torveria.duapp.common.helper.update.dialog.AppUpdateReminderDialog;
import com.torveria.duapp.common.helper.update.dialog.AppUpdateReminderNewDialog;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.update.model.Update;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;
import maps.MapBuilder2;
import app.log2.AppLogger;
import maps.MapFactory;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class UpdatePlugin extends RestartDownloadHandler {

    /**
     * Supplies source_name for analytics each time getSourceName is called; a null provider yields
     * "".
     */
    public final Function0<String> sourceNameProvider;
    /**
     * Random id picked once per plugin and used with the "UpdatePlugin" tag, so each notify and
     * cancel targets the same notification.
     */
    public final int notificationId = Math.abs(UUID.randomUUID().hashCode());
    /**
     * builder and manager are both null until initNotification runs with the remote flag on, and
     * are then set together. The callbacks check only manager before using builder.
     */
    public NotificationCompat.Builder builder;
    public NotificationManagerCompat manager;
    /**
     * Last percentage posted to the notification, so notify is called only when progress rises.
     */
    public int previousProgress;

    public UpdatePlugin(Function0<String> sourceNameProvider) {
        this.sourceNameProvider = sourceNameProvider;
    }

    /**
     * <p>
     * 创建下载回调; 非后台下载时展示下载进度弹窗并上报曝光
     */
    @Override
    public DownloadCallback2 createDownloader(Update update, Activity activity) {
        final JSONObject extraInfo = update.getExtraInfo();
        // A missing extraInfo, or a false v581UpdateDialogOptimize flag, takes the older branch
        // below.
        if (extraInfo != null && extraInfo.optBoolean("v581UpdateDialogOptimize")) {
            String updateId;
            String typeValue;
            AppUpdateDownloadNewDialog downloadDialog;

            updateId = extraInfo != null ? extraInfo.optString("updateId") : "";
            typeValue = extraInfo != null ? extraInfo.optString("updateType") : "";
            // Background downloads get no dialog and no exposure event. The listener then receives
            // a null dialog.
            boolean isBackgroundDownload = extraInfo != null && extraInfo.optBoolean("isBackgroundDownload");
            if (!isBackgroundDownload) {
                downloadDialog = new AppUpdateDownloadNewDialog();
                // Not cancelable, so back presses and outside taps do not close it; the buttons
                // are the way out.
                downloadDialog.setCancelable(false);
                // Forced updates get a different cancel label and no background button, so the
                // user can only wait or cancel.
                String buttonText = update.isForced() ? "取消下载" : "取消";
                downloadDialog.title = "新版本下载中";
                DownloadCancelClickListener cancelListener =
                        new DownloadCancelClickListener(this, buttonText, typeValue, updateId, update);
                downloadDialog.negativeText = buttonText;
                downloadDialog.negativeListener = cancelListener;
                if (!update.isForced()) {
                    BackgroundDownloadOnlyClickListener backgroundListener =
                            new BackgroundDownloadOnlyClickListener(this, typeValue, updateId, extraInfo);
                    downloadDialog.positiveText = "后台下载";
                    downloadDialog.positiveListener = backgroundListener;
                }
                // The current activity is preferred. If it is not alive, the top of the stack is
                // tried. Showing is skipped with a warning unless the result is a live
                // FragmentActivity.
                ActivityStack activityStack = ActivityStack.INSTANCE;
                Activity currentActivity = activityStack.currentActivity();
                if (!SafetyUtil.isActivityAlive(currentActivity)) {
                    currentActivity = activityStack.findTopActivity();
                }

                if (SafetyUtil.isActivityAlive(currentActivity) && currentActivity instanceof FragmentActivity) {
                    downloadDialog.show(((FragmentActivity) currentActivity).getSupportFragmentManager(), "");
                } else {
                    AppLogger.w(
                            "Dialog shown failed:%s",
                            "The Dialog bind's Activity was recycled or finished!");
                }
                // 下载弹窗曝光
                final String sourceName = getSourceName();
                // The exposure event is still sent when the dialog could not be shown above.
                HashMap map = MapBuilder2.of("current_page", "1343", "if_success", "");
                map.put("pop_page_type", typeValue);
                map.put("source_name", sourceName);
                map.put("download_time", "");
                map.put("update_id", updateId);
                map.put("update_type", "");
                PeldalioAnalyzeFactory.instance.trackEvent("activity_app_download_exposure", map);
            } else {
                downloadDialog = null;
            }
            // Progress handling for this flow lives in AppUpdateDownloadListener. It gets the
            // plugin, the possibly null dialog and the background flag.
            return new AppUpdateDownloadListener(this, downloadDialog, isBackgroundDownload);

        } else {
            // The older flow first reports a growth metric whose String1 value is
            // DuDownloadNotifierNew.
            HashMap params = MapFactory.of("String1", "DuDownloadNotifierNew");
            BM.growth().report("v568UpdateOptimizeCreateDialog", params);
            String updateId;
            String typeValue;
            AppUpdateDownloadDialog downloadDialog;
            updateId = extraInfo != null ? extraInfo.optString("updateId") : "";
            typeValue = extraInfo != null ? extraInfo.optString("updateType") : "";
            boolean isBackgroundDownload = extraInfo != null && extraInfo.optBoolean("isBackgroundDownload");
            if (!isBackgroundDownload) {
                // Built on the activity passed to createDownloader, unlike the new flow, which
                // looks an activity up from ActivityStack.
                downloadDialog = new AppUpdateDownloadDialog(activity, 2131820791);
                downloadDialog.setCancelable(false);
                String buttonText = update.isForced() ? "取消下载" : "取消";
                downloadDialog.title = "新版本下载中";
                // The dialog dismisses itself after a negative click.
                DownloadCancelClickListener cancelListener =
                        new DownloadCancelClickListener(this, buttonText, typeValue, updateId, update);
                downloadDialog.negativeText = buttonText;
                downloadDialog.negativeListener = cancelListener;
                if (!update.isForced()) {
                    BackgroundDownloadClickListener2 backgroundListener =
                            new BackgroundDownloadClickListener2(this, typeValue, updateId, extraInfo, downloadDialog);
                    downloadDialog.positiveText = "后台下载";
                    downloadDialog.positiveListener = backgroundListener;
                }
                DialogUtils.showSafely(downloadDialog);
                // 下载弹窗曝光
                final String sourceName = getSourceName();
                HashMap map = MapBuilder2.of("current_page", "1343", "if_success", "");
                map.put("pop_page_type", typeValue);
                map.put("source_name", sourceName);
                map.put("download_time", "");
                map.put("update_id", updateId);
                map.put("update_type", "");
                PeldalioAnalyzeFactory.instance.trackEvent("activity_app_download_exposure", map);
            } else {
                downloadDialog = null;
            }
            // Read by onFailure to decide whether a failure dialog is shown.
            boolean finalIsBackgroundDownload = isBackgroundDownload;
            return new DownloadCallback2() {
                @Override
                public void onStart() {
                    // Resets the high-water mark so a restarted download posts from zero. It then
                    // pushes an empty bar if the notification was set up.
                    previousProgress = 0;
                    if (manager != null) {
                        builder.setProgress(100, 0, false);
                        manager.notify(
                                "UpdatePlugin",
                                notificationId,
                                builder.build());
                    }
                }

                @Override
                public void onPrepare(Update update2, UpdateConfig config2) {

                }

                @Override
                public void onExists() {

                }

                @Override
                public void onProgress(long total, long max) {
                    // Float math avoids integer truncation to 0: total 512 of max 2048 gives 1.0f
                    // * 512 / 2048 = 0.25, times 100 is 25.
                    int progress = (int) (1.0f * total / max * 100);
                    // The in-app bar updates only while this dialog is showing. A null dialog, as
                    // in a background download, skips it.
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        if (downloadDialog.progressBar != null) {
                            downloadDialog.progressBar.setProgress(progress);
                        }
                        if (downloadDialog.progressText != null) {
                            downloadDialog.progressText.setText(progress + "%");
                        }
                    }

                    // previousProgress is reset in onStart, so each download on the same plugin
                    // posts from zero.
                    if (manager != null && previousProgress < progress) {
                        // Only strictly rising percentages are posted: repeated reports of 25 post
                        // once, then 26 posts again.
                        previousProgress = progress;
                        builder.setProgress(100, progress, false);
                        NotificationManagerCompat manager1 = manager;
                        Notification notification = builder.build();
                        manager1.notify(
                                "UpdatePlugin",
                                notificationId,
                                notification);
                    }
                }

                @Override
                public void onComplete(File file) {

                }

                @Override
                public void onVerified(File file) {
                    // On verification the notification is removed and the dialog is dismissed.
                    // downloadDialog is null for background downloads and is passed to
                    // dismissSafely unchanged.
                    if (manager != null) {
                        manager.cancel(
                                "UpdatePlugin",
                                notificationId);
                    }
                    DialogUtils.dismissSafely(downloadDialog);
                }

                @Override
                public void onFailure(Throwable e) {
                    if (manager != null) {
                        manager.cancel(
                                "UpdatePlugin",
                                notificationId);
                    }
                    DialogUtils.dismissSafely(downloadDialog);

                    // The failure is reported with an empty message, so only the exception text
                    // goes into the APM map.
                    UpdateErrorReporter.reportError("", e);
                    // Background downloads end with just the report. Foreground ones get the retry
                    // dialog built on the current activity.
                    if (!finalIsBackgroundDownload) {
                        showDownloadFailedDialog();
                    }
                }
            };
        }

    }

    public void initNotification() {
        // Remote switch. When it is off, manager and builder keep their old values (null on a
        // fresh plugin) and progress is never posted.
        boolean growthModuleOn = RemoteConfigHelper.getBoolean("growth_module", "updateNotificationProgress", false);
        if (!growthModuleOn) {
            return;
        }

        Context context = DuDCGlobal.getContext();

        // The package name is also used as the notification channel id.
        String CHANNEL_ID = context.getPackageName();
        this.manager = NotificationManagerCompat.from(context);
        this.builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        // 1. 设置Channel属性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26 (O). Low importance with no lights, vibration or
            // sound keeps the frequent progress updates quiet.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "update", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0L});
            notificationChannel.setSound(null, null);

            manager.createNotificationChannel(notificationChannel);
        }

        // The shared builder starts at 0 of 100. onStart and onProgress later change only its
        // progress before rebuilding.
        builder.setContentText("下载中...")
                .setProgress(100, 0, false)
                .setAutoCancel(true)
                .setVibrate(new long[]{0L})
                .setSound(null).setCategory(Notification.CATEGORY_PROGRESS).setSmallIcon(2131231903);
    }

    /**
     * Shows the failure dialog on the current activity and does nothing when there is none. The
     * type 0 listeners get both the plugin and this dialog so they can dismiss it.
     */
    public void showDownloadFailedDialog() {
        Activity activity = ActivityStack.INSTANCE.currentActivity();
        if (activity == null) {
            return;
        }
        AppUpdateReminderDialog reminderDialog = new AppUpdateReminderDialog(activity);
        reminderDialog.title = "下载失败";
        reminderDialog.content = "将无法体验新版本功能。";
        // A forced update labels the cancel button as exit and makes the dialog non-cancelable.
        // The type 0 cancel listener then exits the app instead of dismissing.
        String cancelText = update.isForced() ? "退出APP" : "取消";
        ReminderDialogClickListener cancelListener = new ReminderDialogClickListener(0, this, reminderDialog);
        reminderDialog.negativeText = cancelText;
        reminderDialog.negativeClickListener = cancelListener;
        ReminderRetryClickListener retryListener = new ReminderRetryClickListener(0, this, reminderDialog);
        reminderDialog.positiveText = "再试一次";
        reminderDialog.positiveClickListener = retryListener;
        reminderDialog.setCancelable(!update.isForced());
        reminderDialog.show();
    }

    /**
     * Failure dialog shown through a FragmentManager, opened by DownloadCancelClickListener for a
     * forced update. It uses the same activity fallback as the new download dialog and shows
     * nothing unless the chosen activity is a FragmentActivity.
     */
    public void showDownloadFailedNewDialog() {
        ActivityStack activityStack = ActivityStack.INSTANCE;
        Activity currentActivity = activityStack.currentActivity();
        if (!SafetyUtil.isActivityAlive(currentActivity)) {
            currentActivity = activityStack.findTopActivity();
        }
        if (currentActivity instanceof FragmentActivity) {
            AppUpdateReminderNewDialog reminderDialog = new AppUpdateReminderNewDialog();
            reminderDialog.title = "下载失败";
            reminderDialog.content = "将无法体验新版本功能。";
            String cancelText = update.isForced() ? "退出APP" : "取消";
            // Type 1 listeners get no dialog reference. The second argument is null and is never
            // cast for that type.
            ReminderDialogClickListener cancelListener = new ReminderDialogClickListener(1, this, null);
            reminderDialog.negativeText = cancelText;
            reminderDialog.negativeClickListener = cancelListener;
            ReminderRetryClickListener retryListener = new ReminderRetryClickListener(1, this, null);
            reminderDialog.positiveText = "再试一次";
            reminderDialog.positiveClickListener = retryListener;
            reminderDialog.setCancelable(!update.isForced());
            reminderDialog.show(((FragmentActivity) currentActivity).getSupportFragmentManager(), null);
        }
    }

    /**
     * Evaluated on every call, so each analytics event gets the provider's current value.
     */
    public String getSourceName() {
        return sourceNameProvider != null ? sourceNameProvider.invoke() : "";
    }

}
