/*
 * The positive-button handler of the permission prompt. It passes true to an optional callback,
 * opens the app's system settings page, and finishes the activity when finishActivity is set.
 */
package com.torveria.duapp.libs.location;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

import app.device.AppSettings;

import kotlin.jvm.functions.Function1;

public final class PositivePromptListener implements MaterialDialog.SingleButtonCallback {

    public final Function1 callback = null;

    public final Activity activity;

    public final boolean finishActivity = false;

    public PositivePromptListener(Activity activity) {
        this.activity = activity;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public void onClick(MaterialDialog materialDialog, DialogAction which) {
        Function1 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        // Unlike NegativePromptListener, this handler does not dismiss the dialog before opening
        // settings.
        AppSettings.openAppSettings(this.activity);
        // When finishing, ActivityAop.onPreFinish receives the helper's class and method name
        // before finish is called.
        if (this.finishActivity) {
            ActivityAop.onPreFinish(this.activity, "com.torveria.duapp.libs.location.DuLocationPermissionHelper", "showPromptDialog$lambda$1");
            this.activity.finish();
        }
    }
}
