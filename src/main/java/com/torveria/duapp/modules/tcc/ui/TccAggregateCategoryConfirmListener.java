/*
 * Confirm-button handler for the category dialog. It submits the activity's aggregate model
 * through the activity's submit dispatcher when one is set, then dismisses the dialog.
 */
package com.torveria.duapp.modules.tcc.ui;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.modules.tcc.submit.SubmitDispatcher;

public final class TccAggregateCategoryConfirmListener implements CommonDialog2.CommonDialogButtonListener {
    public final TccAggregateCategoryActivity activity;

    public TccAggregateCategoryConfirmListener(TccAggregateCategoryActivity tccAggregateCategoryActivity) {
        this.activity = tccAggregateCategoryActivity;
    }

    @Override
    public final void onButtonClick(CommonDialog2 commonDialog2) {
        TccAggregateCategoryActivity tccAggregateCategoryActivity = this.activity;
        SubmitDispatcher submitDispatcher = tccAggregateCategoryActivity.submitDispatcher;
        // If no dispatcher is set, confirming just closes the dialog and nothing is submitted.
        if (submitDispatcher != null) {
            submitDispatcher.submit(tccAggregateCategoryActivity.aggregateModel);
        }
        commonDialog2.dismiss();
    }
}
