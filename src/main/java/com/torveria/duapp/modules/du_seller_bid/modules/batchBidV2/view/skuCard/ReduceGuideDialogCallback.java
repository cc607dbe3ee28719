/*
 * Network callback that opens a SellerReduceGuideDialog on the given activity when a
 * SellerReduceGuideModel arrives. The dialog's confirm action is a ReduceGuidePriceUpdater built
 * from the guide view and the same model. Confirming therefore acts on the model that was shown.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_common.seller.dialog.SellerReduceGuideDialog;
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerReduceGuideModel;

public final class ReduceGuideDialogCallback extends ProgressDialogCallback<SellerReduceGuideModel> {

    public final AppCompatActivity activity;
    public final BatchBidSkuGuideViewV2 guideView;

    public ReduceGuideDialogCallback(AppCompatActivity appCompatActivity, BatchBidSkuGuideViewV2 batchBidSkuGuideViewV2) {
        super(appCompatActivity, false);
        this.activity = appCompatActivity;
        this.guideView = batchBidSkuGuideViewV2;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
    public final void onSuccess(SellerReduceGuideModel sellerReduceGuideModel) {
        super.onSuccess(sellerReduceGuideModel);
        // A null body still runs the base success handling but opens no dialog.
        if (sellerReduceGuideModel != null) {
            SellerReduceGuideDialog newInstance = SellerReduceGuideDialog.Companion.newInstance(sellerReduceGuideModel);
            newInstance.setOnConfirm(new ReduceGuidePriceUpdater(this.guideView, sellerReduceGuideModel));
            // The dialog is shown on the activity passed to the constructor, which is also the
            // activity handed to the progress-dialog base.
            newInstance.showDialog(this.activity, "SellerReduceGuideDialog");
        }
    }
}
