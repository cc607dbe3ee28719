package com.torveria.duapp.common.dialog.commondialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * "去设置" of the camera-permission dialog (qrcode CameraPermissionTask): opens this app's page in
 * the system settings, where the permission can be granted.
 */
public final class PositiveButtonCallback implements MaterialDialog.SingleButtonCallback {
    public final Activity activity;

    public PositiveButtonCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
