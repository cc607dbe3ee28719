package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_common.seller.dialog.SellerReduceGuideDialog;
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerReduceGuideModel;

import kotlin.Unit;

/**
 * Request callback for the V3 price guide. On success it shows the reduce-guide dialog, and
 * confirming it fills the V3 view's bid price with the activity price.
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
            SellerReduceGuideDialog newInstance = SellerReduceGuideDialog.Companion.newInstance(sellerReduceGuideModel);
            // Confirming fills the bid price with the guide's activity price.
            BidPriceGuideViewV3 guideView = this.view;
            newInstance.setOnConfirm(() -> {
                guideView.getVm().getFillPriceLiveData().setValue(sellerReduceGuideModel.getActivityPrice());
                return Unit.INSTANCE;
            });
            // Shown under a fixed tag shared with the V4 callback.
            newInstance.showDialog(this.activity, "SellerReduceGuideDialog");
        }
    }
}
