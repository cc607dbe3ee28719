/*
 * Handles the positive button of the dialog BiddingValidCallback shows when serviceUpdateTips is
 * non-empty. It routes to the modify-service page through ARouter.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.helper;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;

import app.router.RouterHelper;

public final class ServiceUpdateDialogListener implements MaterialDialog.SingleButtonCallback {
    public final RNSellerValidHelper helper;

    public ServiceUpdateDialogListener(RNSellerValidHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction which) {
        FragmentActivity activity = helper.activity;
        String routerPath = RouterHelper.routerPath;
        // The helper's current activity is the navigation context, read on each click rather than
        // at construction.
        ARouter.getInstance().build("/product/MerchantModifyServicePage").navigation(activity);
    }
}
