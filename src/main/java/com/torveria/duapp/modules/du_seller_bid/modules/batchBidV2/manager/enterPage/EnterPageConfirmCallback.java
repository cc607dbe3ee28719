/*
 * Serves as the progress-dialog request callback for the after-sales change flow: on success it
 * calls continueCheck on the checker's view model to resume the check chain, then dismisses the
 * given dialog. Only success is overridden, so only a successful request continues the chain or
 * closes the dialog here.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.enterPage;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

public final class EnterPageConfirmCallback extends ProgressDialogCallback<Boolean> {
    /**
     * Provides access to the view model whose check chain is resumed.
     */
    public final AfterSaleChangeChecker checker;
    /**
     * The dialog to close once the chain has been resumed.
     */
    public final CommonDialog2 dialog;

    public EnterPageConfirmCallback(AfterSaleChangeChecker afterSaleChangeChecker, CommonDialog2 commonDialog2, AppCompatActivity appCompatActivity) {
        super(appCompatActivity, true);
        this.checker = afterSaleChangeChecker;
        this.dialog = commonDialog2;
    }

    @Override
    public final void onSuccess(Boolean obj) {
        super.onSuccess((Boolean) obj);
        this.checker.getViewModel().continueCheck();
        this.dialog.dismiss();
    }
}
