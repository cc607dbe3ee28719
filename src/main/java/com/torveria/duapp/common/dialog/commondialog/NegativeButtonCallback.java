package com.torveria.duapp.common.dialog.commondialog;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

/**
 * "取消" of the camera-permission dialog (qrcode CameraPermissionTask): without the permission the
 * screen cannot scan, so it closes.
 */
public final class NegativeButtonCallback implements MaterialDialog.SingleButtonCallback {
    public final Activity activity;

    public NegativeButtonCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        ActivityAop.onPreFinish(activity, "com.torveria.duapp.common.ui.qrcode.CameraPermissionTask", "onNegative");
        activity.finish();
    }
}
