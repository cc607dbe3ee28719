/*
 * Decides, from an alter-info response, whether a single-SKU retrieval goes straight to the
 * pre-allocation query or first shows a popup. A business error and a non-popup response both run
 * RetrieveAllocHelper.queryAllocForSku with the stored context, quantity, stock number and SKU id.
 * A popup response shows a two-button dialog instead.
 */
package com.torveria.duapp.modules.depositv2.module.manage.adapter.helper;

import android.content.Context;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.dialog.commondialog.CommonDialogs;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.depositv2.module.manage.model.DepositAlterInfoModel;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class AlterInfoCallback
        extends ToastErrorCallback<DepositAlterInfoModel> {

    public final Context context;

    public final long skuId;

    public final int quantity;

    public final String stockNo;

    public AlterInfoCallback() {
        super((Context) null);
        this.context = null;
        this.skuId = 0L;
        this.quantity = 0;
        this.stockNo = null;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg error) {
        super.onBzError(error);
        // A business error does not end the flow: after the base class reports it, the allocation
        // query still runs.
        RetrieveAllocHelper.queryAllocForSku(context, quantity, stockNo, skuId);
    }

    @Override
    public final void onSuccess(DepositAlterInfoModel model) {
        super.onSuccess(model);
        // A null model takes the same path as isPopup false, so the query runs.
        if ((model != null) && (model.isPopup())) {
            String title = model.getTitle();
            String contents = model.getContents();
            String topUpButtonText = model.getTopUpButtonText();
            // On the popup path the query is not run here. The positive button opens the balance
            // page instead.
            // The cancel button only closes the dialog (the controller leaves dismissing to the
            // listener).
            CommonDialogs.showDialog(context, title, contents, 2, topUpButtonText, model.getCancelButtonText(), 3, true, new ChangeAccountResultCallback(context),
                    new CommonDialog2.CommonDialogButtonListener() {
                        @Override
                        public void onButtonClick(CommonDialog2 dialog) {
                            dialog.dismiss();
                        }
                    });
        } else {
            RetrieveAllocHelper.queryAllocForSku(context, quantity, stockNo, skuId);
        }
    }
}
