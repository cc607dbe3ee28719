/*
 * Builds the install prompt shown once an update package is ready, either as a plain Dialog or as
 * a DialogFragment. Both paths read the same fields from the update's extra JSON and fill in
 * fallback text. They wire an install listener to the positive button and, for non-forced updates,
 * a delay listener to the negative one. The listeners call back into this provider for the source
 * name and for install or notifyComplete, so one provider instance serves both buttons.
 */
package com.torveria.duapp.common.helper.update;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.torveria.duapp.common.helper.update.dialog.AppUpdateReminderDialog;
import com.torveria.duapp.common.helper.update.dialog.AppUpdateReminderNewDialog;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.update.model.Update;
import maps.MapFactory;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import app.update.InstallHandler;

public final class InstallDialogProvider extends InstallHandler {

    /**
     * Supplies the source name for tracking. It may be null, in which case getSourceName returns
     * an empty string.
     */
    public final Function0<String> sourceNameProvider;

    public InstallDialogProvider(Function0<String> sourceNameProvider) {
        this.sourceNameProvider = sourceNameProvider;
    }

    @Override
    public Dialog createDialog(Activity p1) {
        BM.growth().reportEvent("v568UpdateOptimizeCreateDialog",
                MapFactory.create("String1", "DuInstallNotifierNew"));

        // update is inherited from the base handler and must be set before a dialog is created,
        // since its extra info is read at once.
        Update info = this.update;
        JSONObject ext = info.getExtraInfo();

        // Without extra JSON every value falls back, the flag to false and the strings to empty,
        // which then triggers the default title and content below.
        boolean bgFlag = ext != null && ext.optBoolean("isBackgroundDownload");
        String updateInfo = ext != null ? ext.optString("updateId") : "";
        String updateType = ext != null ? ext.optString("updateType") : "";
        String title = ext != null ? ext.optString("installDialogTitle") : "";
        String desc = ext != null ? ext.optString("installDialogContent") : "";

        AppUpdateReminderDialog dialog = new AppUpdateReminderDialog(p1);

        if (TextUtils.isEmpty(title)) {
            // With no installDialogTitle and the background flag set, the title is 发现新版本; with the
            // flag clear, it is the version name followed by the ready-package text.
            title = bgFlag ? "发现新版本" : info.getVersionName() + " 版本安装包已就绪";
        }
        if (TextUtils.isEmpty(desc)) {
            desc = info.getUpdateContent();
        }

        dialog.title = title;
        dialog.content = desc;

        // The dialog dismisses itself on either button, so the fragment's listeners serve it too.
        InstallConfirmClickListener confirmListener = new InstallConfirmClickListener(
                this, title, updateType, updateInfo, bgFlag, desc);
        dialog.positiveText = "立即安装";
        dialog.positiveClickListener = confirmListener;

        // Forced updates get no negative button, so the user has no button to decline.
        if (!info.isForced()) {
            String negText = bgFlag ? "暂不升级" : "取消";
            DelayUpdateClickListener cancelListener = new DelayUpdateClickListener(
                    this, title, negText, updateType, updateInfo, bgFlag, desc);
            dialog.negativeText = negText;
            dialog.negativeClickListener = cancelListener;
        }

        // With cancelable off, back presses and outside touches do not close the dialog.
        dialog.setCancelable(false);
        dialog.setOnShowListener(new NoOpShowListener());
        return dialog;
    }

    @Override
    public DialogFragment createDialogFragment() {
        Update info = this.update;
        JSONObject ext = info.getExtraInfo();

        boolean bgFlag = ext != null && ext.optBoolean("isBackgroundDownload");
        String updateInfo = ext != null ? ext.optString("updateId") : "";
        String updateType = ext != null ? ext.optString("updateType") : "";
        String title = ext != null ? ext.optString("installDialogTitle") : "";
        String desc = ext != null ? ext.optString("installDialogContent") : "";

        AppUpdateReminderNewDialog dialog = new AppUpdateReminderNewDialog();
        if (TextUtils.isEmpty(title)) {
            title = bgFlag ? "发现新版本" : info.getVersionName() + " 版本安装包已就绪";
        }
        if (TextUtils.isEmpty(desc)) {
            desc = info.getUpdateContent();
        }

        dialog.title = title;
        dialog.content = desc;

        InstallConfirmClickListener confirmListener = new InstallConfirmClickListener(
                this, title, updateType, updateInfo, bgFlag, desc);
        dialog.positiveText = "立即安装";
        dialog.positiveClickListener = confirmListener;

        if (!info.isForced()) {
            String negText = bgFlag ? "暂不升级" : "取消";
            DelayUpdateClickListener cancelListener = new DelayUpdateClickListener(
                    this, title, negText, updateType, updateInfo, bgFlag, desc);
            dialog.negativeText = negText;
            dialog.negativeClickListener = cancelListener;
        }

        dialog.setCancelable(false);
        // Attaches a lifecycle observer that receives the extra JSON, which may be null.
        dialog.getLifecycle().addObserver(new DuInstallNotifierNew$1(ext));
        return dialog;
    }

    public String getSourceName() {
        Function0<String> provider = sourceNameProvider;
        return provider != null ? provider.invoke() : "";
    }

}
