/*
 * Handles a dialog button by opening MerchantConstants.merchantEnterIntroUrl in a browser from the
 * helper's activity.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.helper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.modules.du_mall_common.constant.MerchantConstants;

import app.router.RouterHelper;

public final class ServiceRulesDialogListener implements MaterialDialog.SingleButtonCallback {
    /**
     * The whole helper is kept rather than its activity, so the activity is read from the helper
     * at click time.
     */
    public final RNSellerValidHelper helper;

    public ServiceRulesDialogListener(RNSellerValidHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction which) {
        RouterHelper.openBrowser(this.helper.activity, MerchantConstants.merchantEnterIntroUrl);
    }
}
