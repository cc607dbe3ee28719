/*
 * The negative-button handler of a permission prompt MaterialDialog. It passes false to an
 * optional callback, dismisses the dialog, and finishes the activity when finishActivity is set.
 */
package com.torveria.duapp.libs.location;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

import kotlin.jvm.functions.Function1;

public final class NegativePromptListener implements MaterialDialog.SingleButtonCallback {

    public final Function1 callback = null;

    public final boolean finishActivity = false;

    public final Activity activity;

    public NegativePromptListener(Activity activity) {
        this.activity = activity;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public void onClick(MaterialDialog materialDialog, DialogAction which) {
        Function1 function1 = this.callback;
        if (function1 != null) {
            // Boolean.FALSE marks the negative choice, while PositivePromptListener passes TRUE to
            // the same kind of callback.
            function1.invoke(Boolean.FALSE);
        }
        materialDialog.dismiss();
        // ActivityAop.onPreFinish is called with the helper's class and method name just before
        // finish.
        if (this.finishActivity) {
            Activity activity = this.activity;
            ActivityAop.onPreFinish(activity, "com.torveria.duapp.libs.location.DuLocationPermissionHelper", "showPromptDialog$lambda$2");
            activity.finish();
        }
    }
}
