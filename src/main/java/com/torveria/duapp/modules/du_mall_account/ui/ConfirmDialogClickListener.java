/*
 * Handles the confirm button of the cash-extract popup. A non-empty confirm href is opened in the
 * activity; otherwise the supplied action runs, which CashExtractPopupCallback passes in as its
 * fallback.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import androidx.fragment.app.DialogFragment;

import app.router.RouterHelper;
import com.torveria.duapp.common.dialog.DuCommonDialog;
import com.torveria.duapp.modules.du_mall_account.model.MallCashExtractDialogModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ConfirmDialogClickListener implements DuCommonDialog.DialogListener {

    public final MallCashExtractDialogModel dialogModel;
    public final MallCashExtractActivity activity;
    /**
     * Runs only when there is no confirm href.
     */
    public final Function0<Unit> confirmAction;

    public ConfirmDialogClickListener(MallCashExtractDialogModel mallCashExtractDialogModel, MallCashExtractActivity mallCashExtractActivity, Function0<Unit> function0) {
        this.dialogModel = mallCashExtractDialogModel;
        this.activity = mallCashExtractActivity;
        this.confirmAction = function0;
    }

    @Override
    public final void onClick(@NotNull DialogFragment dialogFragment) {
        String confirmHref = this.dialogModel.getConfirmHref();
        // Null and empty hrefs both take the else branch, so a popup without a link acts as a
        // plain continue.
        if (confirmHref != null && confirmHref.length() != 0) {
            RouterHelper.openUrlInActivity(this.activity, this.dialogModel.getConfirmHref());
        } else {
            this.confirmAction.invoke();
        }
    }
}
