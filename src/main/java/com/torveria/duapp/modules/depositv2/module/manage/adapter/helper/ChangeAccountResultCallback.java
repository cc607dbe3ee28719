/*
 * Serves two roles for one stored context. As a dialog button listener, it opens the warehouse
 * balance page through ARouter and then dismisses the dialog. As an activity-result callback, it
 * forwards a returned certifyId to ChangeAccountMobileActivity. The result path casts the context
 * to FsSettingActivity, so that role needs the callback to be built with that activity.
 */
package com.torveria.duapp.modules.depositv2.module.manage.adapter.helper;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2.CommonDialogButtonListener;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ChangeAccountMobileActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FsSettingActivity;

public final class ChangeAccountResultCallback implements CommonDialogButtonListener, ActivityResultCallback {
    public final Context context;

    public ChangeAccountResultCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onButtonClick(CommonDialog2 dialog) {
        // Navigation starts before the dialog is dismissed.
        ARouter.getInstance().build("/deposit/WareHouseBalance").navigation((Context) context);
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;

        // -1 is Activity.RESULT_OK. Any other code, a null intent, null extras or a missing
        // certifyId ends the callback without action.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                BaseBundle extras = data.getExtras();
                if (extras != null) {
                    String certifyId = extras.getString("certifyId");
                    if (certifyId != null) {
                        Intent intent = new Intent((FsSettingActivity) context, ChangeAccountMobileActivity.class);
                        intent.putExtra("certifyId", certifyId);
                        ((FsSettingActivity) context).startActivityForResult(intent, 10005);
                    }
                }
            }
        }
    }
}
