/*
 * Handles the positive button of the identity-completion dialog. It records a click event and
 * opens the merchant application page in the activity taken from whichever helper built it.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.helper;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import app.router.RouterHelper;
import tracking.DataStatistics;

public final class IdentityCompleteDialogListener implements MaterialDialog.SingleButtonCallback {
    /**
     * Copied from the helper at construction, so a later change to the helper's activity is not
     * seen here.
     */
    public final FragmentActivity activity;

    public IdentityCompleteDialogListener(RNSellerValidHelper helper) {
        this.activity = helper.activity;
    }

    public IdentityCompleteDialogListener(SellerValidHelper helper) {
        this.activity = helper.activity;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction which) {
        DataStatistics.trackClick("100101", "2", null);
        RouterHelper.openMerchantApply(this.activity, true);
    }
}
