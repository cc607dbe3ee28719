/*
 * Serves the close-account page in two roles. As the result callback for the certification screen,
 * it opens the confirm-cancellation dialog. As the loading network callback for the closure
 * request, it reports success and finishes the page. Both roles act on the one activity passed in
 * at construction.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.resource.ResourceStrings;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.financialstagesdk.R;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsMallCommonDialog;
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogBasicModel;
import com.torveria.duapp.modules.financialstagesdk.utils.extension.FsExtensionsKt;

/**
 * Handles the return from certification. On RESULT_OK (-1) with a non-empty certifyId, shows the
 * confirm-cancellation dialog. Any other outcome shows nothing.
 * As the account closure request's callback: on success, shows a toast, returns RESULT_OK to the
 * caller and closes the page.
 */
public final class CloseAccountResultCallback extends DialogLoadingCallback<String> implements ActivityResultCallback<ActivityResult> {
    /**
     * The page that every dialog, toast, result and finish call acts on.
     */
    public final CloseAccountWebPageActivity activity;

    public CloseAccountResultCallback(CloseAccountWebPageActivity closeAccountWebPageActivity) {
        // The false flag is passed to the loading superclass unchanged.
        super(closeAccountWebPageActivity, false);
        this.activity = closeAccountWebPageActivity;
    }

    @Override
    public void onSuccess(String obj) {
        // The superclass runs first, then the toast, the result code and the finish hook, in that
        // order.
        super.onSuccess(obj);
        ToastUtils.showToast(ResourceStrings.getString(R.string.fs_setting_closed_successfully_toast));
        this.activity.setResult(-1);
        // The hook is called while the activity is still open, before finish() closes it.
        ActivityAop.onPreFinish(this.activity,
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.CloseAccountWebPageActivity$confirmCancellation$1",
                "onSuccess");
        this.activity.finish();
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            BaseBundle extras;
            String certifyId;
            // A missing intent and missing extras both lead to a null certifyId.
            if (data != null && (extras = data.getExtras()) != null) {
                certifyId = extras.getString("certifyId");
            } else {
                certifyId = null;
            }
            // Null is folded into the empty string, so the single length check below covers both
            // absent and empty ids.
            if (certifyId == null) {
                certifyId = "";
            }
            CloseAccountWebPageActivity closeAccountWebPageActivity = this.activity;
            // The certifyId is handed to the confirm action, so confirming uses the id returned by
            // certification; the defer action and the shown action get only the activity.
            if (certifyId.length() != 0) {
                // The dialog is shown under "dialogTag"; each time it resumes, its exposure is
                // tracked.
                FsExtensionsKt.addLifecycleObserverWith(FsMallCommonDialog.createCommonDialog(closeAccountWebPageActivity, new FsMallDialogBasicModel(ResourceStrings.getString(2131755490), ResourceStrings.getString(2131755491), android.view.Gravity.CENTER, null, null, ResourceStrings.getString(2131755473), new ConfirmCancellationAction(closeAccountWebPageActivity, certifyId), ResourceStrings.getString(2131755484), null, new ConfirmDeferAction(closeAccountWebPageActivity), null, null, Boolean.TRUE, com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogType.NORMAL, false, false, null, null, null, true, "dialogTag")).show("dialogTag"), null, null, new ConfirmDialogShownAction(closeAccountWebPageActivity), null, null, null);
            }
        }
    }
}
