package com.torveria.duapp.common.helper;

import android.app.Activity;

import com.blankj.utilcode.util.ScreenUtils;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.common.dialog.commondialog.CommonDialogController;

public final class PermissionDialogHelper {
    /**
     * The dialog spans the width given by ScreenUtils.getScreenWidth() with no dim behind it.
     * Back and outside taps dismiss it. It is shown under the tag "du_permission".
     */
    public static CommonDialog showPermissionDialog(Activity activity, String str, String str2) {
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        CommonDialogController.Params params = builder.params;
        params.layoutRes = 2131493208;
        params.gravity = 48;
        int width = ScreenUtils.getScreenWidth();
        CommonDialogController.Params sizeParams = builder.params;
        sizeParams.width = width;
        sizeParams.dimAmount = 0.0f;
        sizeParams.cancelable = true;
        sizeParams.cancelableOnTouchOutside = true;
        builder.viewCreatedListener = new PermissionDialogBinder(str, str2);
        return builder.show("du_permission");
    }
}
