package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_common.seller.dialog.SellerReduceGuideDialog;
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerReduceGuideModel;

/**
 * Request callback for the V3 price guide. On success it shows the reduce-guide dialog, and
 * confirming it goes back to the V3 view.
 */
public final class PriceGuideReduceCallback extends ProgressDialogCallback<SellerReduceGuideModel> {
    public final AppCompatActivity activity;
    public final BidPriceGuideViewV3 view;

    public PriceGuideReduceCallback(AppCompatActivity appCompatActivity, BidPriceGuideViewV3 bidPriceGuideViewV3) {
        super(appCompatActivity, false);
        this.activity = appCompatActivity;
        this.view = bidPriceGuideViewV3;
    }

    @Override
    public final void onSuccess(SellerReduceGuideModel obj) {
        SellerReduceGuideModel sellerReduceGuideModel = (SellerReduceGuideModel) obj;
        // Base handling runs first, before any dialog is opened.
        super.onSuccess(sellerReduceGuideModel);
        // A null response shows nothing.
        if (sellerReduceGuideModel != null) {
            SellerReduceGuideDialog.FACTORY.getClass();
            SellerReduceGuideDialog newInstance = SellerReduceGuideDialog.Factory.newInstance(sellerReduceGuideModel);
            newInstance.onConfirm = new BidPriceGuideViewV3$showReduceGuideDialog$1$onSuccess$1$1$1(this.view, sellerReduceGuideModel);
            // Shown under a fixed tag shared with the V4 callback.
            newInstance.showDialog(this.activity, "SellerReduceGuideDialog");
        }
    }
}
