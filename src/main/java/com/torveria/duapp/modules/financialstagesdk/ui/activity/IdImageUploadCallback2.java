/*
 * Handles results reported back to TransIdentityAuthActivity. A failure that carries a non-empty
 * string shows a loading dialog and passes that string to FsUploadIdImageHelper.uploadIdImage. A
 * TransIdentityUploadCallback receives the same code and string. A status report clears either the
 * stored ID number or the name, then recomputes the submit button's state.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.CommonDialogs;
import com.torveria.duapp.modules.financialstagesdk.upload.helper.FsUploadIdImageHelper;

import org.jetbrains.annotations.Nullable;

import ui.callback.ResultCallback;

public final class IdImageUploadCallback2 implements ResultCallback {
    public final TransIdentityAuthActivity activity;

    public IdImageUploadCallback2(TransIdentityAuthActivity transIdentityAuthActivity) {
        this.activity = transIdentityAuthActivity;
    }

    @Override // callback.ResultCallback
    public final void onFailure(int i, @Nullable String str) {
        // A null or empty string does nothing, so no dialog or upload starts.
        if (str != null && str.length() != 0) {
            int i2 = TransIdentityAuthActivity.DEFAULT_VALUE;
            TransIdentityAuthActivity transIdentityAuthActivity = this.activity;
            // The loading dialog is stored in the activity's commonDialog field, replacing any
            // earlier reference held there.
            transIdentityAuthActivity.commonDialog = CommonDialogs.showDefaultLoading(transIdentityAuthActivity);
            TransIdentityUploadCallback transIdentityUploadCallback = new TransIdentityUploadCallback(transIdentityAuthActivity, i, str);
            FsUploadIdImageHelper fsUploadIdImageHelper = new FsUploadIdImageHelper(transIdentityAuthActivity, transIdentityAuthActivity, transIdentityUploadCallback);
            fsUploadIdImageHelper.uploadIdImage(str);
        }
    }

    @Override // callback.ResultCallback
    public final void onStatus(int i) {
        int i2 = TransIdentityAuthActivity.DEFAULT_VALUE;
        TransIdentityAuthActivity transIdentityAuthActivity = this.activity;
        // Status 0 clears idCardNumber; any other status clears name.
        if (i == 0) {
            transIdentityAuthActivity.idCardNumber = null;
        } else {
            transIdentityAuthActivity.name = null;
        }
        TransIdentityAuthActivity.updateSubmitButton(transIdentityAuthActivity);
    }
}
