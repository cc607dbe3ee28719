/*
 * Closes a dialog from a view click and forwards to an optional callback.
 */
package com.torveria.duapp.modules.rn.utils;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;

/**
 * Dialog点击行为封装 :  dismiss()、Function0.invoke()
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final AppCompatDialog dialog;
    public final Function0 onConfirm;

    public DialogDismissClickListener(AppCompatDialog dialog, Function0 onConfirm) {
        this.dialog = dialog;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(View view) {
        // Dismisses before the callback, so onConfirm runs with the dialog already closed; with a
        // null onConfirm the click just closes the dialog. The click is tracked last in both
        // cases.
        this.dialog.dismiss();
        Function0 function0 = this.onConfirm;
        if (function0 != null) {
            function0.invoke();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
