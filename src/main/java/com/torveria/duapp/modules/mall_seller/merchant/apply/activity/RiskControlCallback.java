/*
 * Handles the legal-account risk check response. When the model reports a failed check, it shows
 * the server message in a dialog that can be left only through its single button, which is wired
 * to an ActivityWrapperListener on the activity.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.activity;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.common.dialog.commondialog.CommonDialogController;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ActivityWrapperListener;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.LegalAccountModel;

import app.log2.AppLogger;

public final class RiskControlCallback extends ProgressDialogCallback<LegalAccountModel> {
    public final MerchantApplyNewActivity activity;

    public RiskControlCallback(MerchantApplyNewActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(LegalAccountModel legalAccountModel) {
        super.onSuccess(legalAccountModel);
        AppLogger.tag("merchant apply").info("merchant apply risk control verification. model: " + legalAccountModel);
        // A null model or a passing risk result shows nothing. Only an explicit false result opens
        // the dialog.
        if (legalAccountModel != null && !legalAccountModel.getRiskResult()) {
            MerchantApplyNewActivity activity = this.activity;
            CommonDialog.Builder builder = new CommonDialog.Builder(activity);
            String msg = legalAccountModel.getMsg();
            CommonDialogController.Params params = builder.params;
            params.content = msg;
            // Up to 10 lines of the server message are shown.
            params.maxLines = 10;
            // Both cancel paths are turned off, so the back key and taps outside do nothing, and
            // the positive button is the only way out.
            params.cancelable = false;
            params.cancelableOnTouchOutside = false;
            builder.setPositiveButton("我知道了", new ActivityWrapperListener(activity));
            builder.show();
        }
    }
}
