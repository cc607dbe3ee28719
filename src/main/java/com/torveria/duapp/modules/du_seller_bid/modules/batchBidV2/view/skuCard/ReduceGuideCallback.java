/*
 * When the request succeeds, this callback shows a reduce-guide dialog for the returned model.
 * Confirming in that dialog is handled by a ReduceGuidePriceUpdater bound to the guide view and
 * the same model.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_common.seller.dialog.SellerReduceGuideDialog;
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerReduceGuideModel;

public final class ReduceGuideCallback extends ProgressDialogCallback<SellerReduceGuideModel> {
    public final AppCompatActivity activity;
    public final BatchBidSkuGuideViewV3 guideView;

    public ReduceGuideCallback(AppCompatActivity appCompatActivity, BatchBidSkuGuideViewV3 batchBidSkuGuideViewV3) {
        super(appCompatActivity, false);
        this.activity = appCompatActivity;
        this.guideView = batchBidSkuGuideViewV3;
    }

    @Override
    public final void onSuccess(SellerReduceGuideModel sellerReduceGuideModel) {
        super.onSuccess(sellerReduceGuideModel);
        // A null result shows nothing. The dialog is shown on the activity passed at construction,
        // under the tag SellerReduceGuideDialog.
        if (sellerReduceGuideModel != null) {
            SellerReduceGuideDialog dialog = SellerReduceGuideDialog.Companion.newInstance(sellerReduceGuideModel);
            dialog.setOnConfirm(new ReduceGuidePriceUpdater(this.guideView, sellerReduceGuideModel));
            dialog.showDialog(this.activity, "SellerReduceGuideDialog");
        }
    }
}
