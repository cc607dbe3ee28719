/*
 * Dismiss listener that, when a dialog closes, opens a confirm dialog about abandoning the
 * retrieve payment on the helper's activity. The checkout number, checkout type and retrieve
 * number captured at construction are handed to the two button actions. ApplyTipsRouteAction
 * receives only the retrieve number, while ApplyTipsConfirmAction receives all three.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper;

import android.content.DialogInterface;
import android.view.Gravity;

import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType;

import app.safety.SafetyUtil;

public final class AbandonPayDismissListener implements DialogInterface.OnDismissListener {
    public final MFSRetrieveSubmitHelper helper;
    public final String checkoutNo;
    public final int checkoutType;
    public final String retrieveNo;

    public AbandonPayDismissListener(MFSRetrieveSubmitHelper mFSRetrieveSubmitHelper, String str, int i, String str2) {
        this.helper = mFSRetrieveSubmitHelper;
        this.checkoutNo = str;
        this.checkoutType = i;
        this.retrieveNo = str2;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        MFSRetrieveSubmitHelper mFSRetrieveSubmitHelper = this.helper;
        // The confirm dialog is built only when SafetyUtil.isObjectSafe accepts the activity. Otherwise
        // the dismiss passes silently.
        if (SafetyUtil.isObjectSafe(mFSRetrieveSubmitHelper.activity)) {
            String retrieveNo = this.retrieveNo;
            // The title asks whether to give up paying and the body says a goods retrieval is
            // waiting for payment. The labels 放弃 (give up) and 继续支付 (continue paying) sit next to
            // ApplyTipsRouteAction and ApplyTipsConfirmAction in the argument list.
            MallDialogBasicModel model = new MallDialogBasicModel("确认放弃支付？", "您正在申请取回商品，请尽快完成支付", false, Gravity.CENTER, null, null, "放弃", new ApplyTipsRouteAction(mFSRetrieveSubmitHelper, retrieveNo), null, "继续支付", null, new ApplyTipsConfirmAction(mFSRetrieveSubmitHelper, this.checkoutNo, this.checkoutType, retrieveNo), null, null, Boolean.TRUE, true, MallDialogType.NORMAL, false, false, null, null, null, true, "dialogTag", null, 1000L, null, null, false, true, null, false, false, false, false, false);
            MallDialogFactory.createDialogWithTag(mFSRetrieveSubmitHelper.activity, model);
        }
    }
}
