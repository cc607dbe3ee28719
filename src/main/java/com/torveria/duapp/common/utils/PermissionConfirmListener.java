/*
 * Dialog button listener that dismisses the clicked dialog and then opens the app settings screen
 * for the activity held by the permission helper.
 */
package com.torveria.duapp.common.utils;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.manager.NotifyManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionConfirmListener implements CommonDialog2.CommonDialogButtonListener {
    public final RxPermissionsHelper permissionHelper;
    public final Function0<Unit> callback;

    public PermissionConfirmListener(RxPermissionsHelper permissionHelper) {
        this.permissionHelper = permissionHelper;
        callback = null;
    }

    @Override
    public final void onButtonClick(CommonDialog2 it) {
        // Dismissing comes before the settings call, so the dialog is already closed when the user
        // comes back from settings.
        it.dismiss();
        NotifyManager.openAppSettings(permissionHelper.activity);
        Function0<Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
