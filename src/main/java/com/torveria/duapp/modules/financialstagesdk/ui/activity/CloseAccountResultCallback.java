package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.resource.ResourceStrings;

import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsMallCommonDialog;
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogBasicModel;
import com.torveria.duapp.modules.financialstagesdk.utils.extension.LifecycleExtensionsKt;

/**
 * Handles the return from certification. On RESULT_OK (-1) with a non-empty certifyId, shows the
 * confirm-cancellation dialog. Any other outcome shows nothing.
 */
public final class CloseAccountResultCallback implements ActivityResultCallback {
    public final CloseAccountWebPageActivity activity;

    public CloseAccountResultCallback(CloseAccountWebPageActivity closeAccountWebPageActivity) {
        this.activity = closeAccountWebPageActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        int flag = CloseAccountWebPageActivity.DEFAULT_FLAG;
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            BaseBundle extras;
            String certifyId;
            // A missing intent, missing extras or missing key all become "", which is handled the
            // same as no result.
            if (data != null && (extras = data.getExtras()) != null) {
                certifyId = extras.getString("certifyId");
            } else {
                certifyId = null;
            }
            if (certifyId == null) {
                certifyId = "";
            }
            CloseAccountWebPageActivity closeAccountWebPageActivity = this.activity;
            // The certifyId is handed to the dialog's confirm action, so cancellation uses the ID
            // just returned.
            if (certifyId.length() != 0) {
                // The dialog builder is tagged and tied to the activity lifecycle through the
                // observer helper.
                LifecycleExtensionsKt.addLifecycleObserverWith(FsMallCommonDialog.createDialogBuilder(closeAccountWebPageActivity, new FsMallDialogBasicModel(ResourceStrings.getString(2131755490), ResourceStrings.getString(2131755491), 0, null, null, ResourceStrings.getString(2131755473), new CloseAccountWebPageActivity$showConfirmCancellationDialog$1(closeAccountWebPageActivity, certifyId), ResourceStrings.getString(2131755484), null, new CloseAccountWebPageActivity$showConfirmCancellationDialog$2(closeAccountWebPageActivity), null, null, null, null, false, false, null, null, null, false, null, 2096412, null)).withTag("dialogTag"), new CloseAccountWebPageActivity$showConfirmCancellationDialog$3$1(closeAccountWebPageActivity), null, null, 123);
            }
        }
    }
}
