/*
 * Handles the update dialog's negative button, in this order: it calls onCancel on the provider's
 * listener when one is set, dismisses the dialog through DialogUtils, runs the ActivityAop
 * pre-finish hook and finishes the activity.
 */
package app.update.dialog;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

import app.dialog.util.DialogUtils;
import app.update.UpdateCallback2;

public final class UpdateDialogClickListener implements MaterialDialog.SingleButtonCallback {

    public final UpdateDialogProvider creator;
    public final Activity activity;

    public UpdateDialogClickListener(UpdateDialogProvider creator, Activity activity) {
        this.creator = creator;
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {

        // The listener is read at click time, so a listener assigned to the provider after this
        // handler was built is still notified.
        UpdateCallback2 callback = creator.listener;
        if (callback != null) {
            callback.onCancel();
        }

        DialogUtils.dismissSafely(dialog);

        Activity activity1 = this.activity;
        ActivityAop.onPreFinish(activity1, "com.torveria.duapp.modules.du_mall_common.app_update.MallCommonUpdateDialog", "create$lambda$1");

        activity1.finish();
    }
}
