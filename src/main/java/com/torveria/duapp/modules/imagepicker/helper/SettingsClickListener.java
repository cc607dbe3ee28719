package com.torveria.duapp.modules.imagepicker.helper;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;

import app.device.AppSettings;

/**
 * The "go to settings" button of the picker's permanently-denied dialog: closes the dialog and
 * opens the app's settings page, where the user can grant the permission.
 */
public final class SettingsClickListener implements CommonDialog2.CommonDialogButtonListener {
    public final ImagePickerPermissionsUtil permissionsUtil;

    public SettingsClickListener(ImagePickerPermissionsUtil permissionsUtil) {
        this.permissionsUtil = permissionsUtil;
    }

    @Override
    public void onClick(CommonDialog2 dialog) {
        dialog.dismiss();
        AppSettings.openAppSettings(permissionsUtil.getActivity());
    }
}
