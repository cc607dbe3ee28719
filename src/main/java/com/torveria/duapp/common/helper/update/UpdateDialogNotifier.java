package com.torveria.duapp.common.helper.update;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import app.update.AbstractUpdateHandler;

import com.torveria.duapp.common.helper.update.dialog.AppUpdateReminderDialog;
import com.torveria.duapp.libs.update.model.Update;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * The check notifier of the app's configs: the dialog that offers a found update. "立即更新"
 * starts the download (dismiss hands the update back to UpdateManager); "后台下载" does the same
 * with the notification as progress; "取消" (absent for forced updates) cancels. The Wi-Fi box,
 * shown when the update asks for it, is reported with each click.
 */
public final class UpdateDialogNotifier extends AbstractUpdateHandler {
    /** Whether the check started by itself (the start check). */
    public final boolean isAuto;
    public final Function0<String> sourceNameProvider;

    public UpdateDialogNotifier(boolean isAuto, Function0<String> sourceNameProvider) {
        this.isAuto = isAuto;
        this.sourceNameProvider = sourceNameProvider;
    }

    /** The source name (the page that checked); "" without a provider. */
    public String getText() {
        return sourceNameProvider != null ? sourceNameProvider.invoke() : "";
    }

    @Override
    public Dialog createDialog(Activity activity) {
        Update info = this.update;
        JSONObject ext = info.getExtraInfo();
        boolean bgFlag = ext != null && ext.optBoolean("isBackgroundDownload");
        String updateId = ext != null ? ext.optString("updateId") : "";
        String updateType = ext != null ? ext.optString("updateType") : "";
        String title = ext != null ? ext.optString("updateTitle") : "";
        if (TextUtils.isEmpty(title)) {
            title = "发现新版本";
        }
        Boolean[] checkState = new Boolean[]{Boolean.FALSE};

        AppUpdateReminderDialog dialog = new AppUpdateReminderDialog(activity);
        dialog.title = title;
        dialog.content = info.getUpdateContent();
        dialog.checkBoxVisible = ext != null && ext.optBoolean("showWifiOption");
        dialog.checkedChangeCallback = new CheckedStateSetter(checkState);
        dialog.positiveText = "立即更新";
        dialog.positiveClickListener = new InstallNowClickListener(this, title, updateType, updateId,
                info.getVersionName(), checkState, bgFlag, dialog);
        if (!info.isForced()) {
            dialog.negativeText = "取消";
            dialog.negativeClickListener = new CancelDialogClickListener(this, title, updateType, updateId,
                    checkState, bgFlag, dialog);
        } else {
            dialog.negativeText = "后台下载";
            dialog.negativeClickListener = new BackgroundDownloadClickListener(this, title, updateType, updateId,
                    checkState, bgFlag, ext, dialog);
        }
        dialog.setCancelable(false);
        // The exposure is reported when the dialog resumes (is_new_version: the update's "showNono").
        dialog.getLifecycle().addObserver(new DuCheckNotifierNew$1(this, title, updateType, isAuto, updateId,
                bgFlag, ext != null && ext.optBoolean("showNono"),
                ext != null ? String.valueOf(ext.optInt("channelUpdate", 0)) : "0",
                ext != null && ext.optBoolean("selfUpdateExp") ? "1" : "0"));
        return dialog;
    }
}
