package com.torveria.duapp.modules.mall_seller.sell.apply_sell.helper;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;

import app.router.RouterHelper;

/**
 * Listener for the service-rule update notice dialog; it sends the seller to the page for changing
 * their merchant services.
 */
public final class ServiceUpdateDialogListener implements MaterialDialog.c_2 {
    public final RNSellerValidHelper helper;

    public ServiceUpdateDialogListener(RNSellerValidHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void b(MaterialDialog materialDialog) {
        FragmentActivity activity = helper.activity;
        String routerPath = RouterHelper.routerPath;
        // The helper's activity is passed as the navigation context.
        ARouter.getInstance().build("/product/MerchantModifyServicePage").navigation(activity);
    }
}
