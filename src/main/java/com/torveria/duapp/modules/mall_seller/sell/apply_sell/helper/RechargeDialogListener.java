/*
 * Handles the positive button of the recharge dialog. It logs a click under the same id as the
 * dialog's access event, then routes to the merchant recharge path without passing a context.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.helper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;

import tracking.DataStatistics;

public final class RechargeDialogListener implements MaterialDialog.SingleButtonCallback {
    public RechargeDialogListener() {
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction which) {
        DataStatistics.trackClick("300105", "2", null);
        ARouter.getInstance().build("/product/merchantRecharge").navigation();
    }
}
