package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.view;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;

import tracking.DataStatistics;

/**
 * One listener serves two dialog types. A CommonDialog2 button only dismisses. MaterialDialog's b
 * records a click, then opens the merchant recharge route.
 */
public final class MerchantRechargeDialogListener implements CommonDialog2.CommonDialogButtonListener, MaterialDialog.SingleButtonCallback {
    @Override
    public void onButtonClick(CommonDialog2 common2) {
        common2.dismiss();
    }

    @Override
    public void onClick(MaterialDialog mD, com.afollestad.materialdialogs.DialogAction which) {
        DataStatistics.trackClick("300105", "2", null);
        ARouter.getInstance().build("/product/merchantRecharge").navigation();
    }
}
