/*
 * Handles the negative button of the cash-extract popup by opening the popup model's cancel link
 * in the held activity when one is present; with no link the listener does nothing.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import androidx.fragment.app.DialogFragment;

import app.router.RouterHelper;
import com.torveria.duapp.common.dialog.DuCommonDialog;
import com.torveria.duapp.modules.du_mall_account.model.MallCashExtractDialogModel;

import org.jetbrains.annotations.NotNull;

public final class CancelDialogClickListener implements DuCommonDialog.DialogListener {

    /**
     * Supplies the cancel href; it is read once for the check and again for the call, so both
     * reads must give the same value.
     */
    public final MallCashExtractDialogModel dialogModel;
    public final MallCashExtractActivity activity;

    public CancelDialogClickListener(MallCashExtractDialogModel mallCashExtractDialogModel, MallCashExtractActivity mallCashExtractActivity) {
        this.dialogModel = mallCashExtractDialogModel;
        this.activity = mallCashExtractActivity;
    }

    @Override
    public final void onClick(@NotNull DialogFragment dialogFragment) {
        String cancelHref = this.dialogModel.getCancelHref();
        // Null and empty hrefs are treated alike and skip routing.
        if (cancelHref != null && cancelHref.length() != 0) {
            RouterHelper.openUrlInActivity(this.activity, this.dialogModel.getCancelHref());
        }
    }
}
