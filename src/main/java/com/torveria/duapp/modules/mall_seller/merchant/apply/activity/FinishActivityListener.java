/*
 * A dialog button listener that closes MerchantApplyNewActivity. It reports the coming finish to
 * ActivityAop.onPreFinish, with the activity's class name and a label, and then calls finish.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.activity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.ui.BaseActivity;

public final class FinishActivityListener implements CommonDialog2.CommonDialogButtonListener {
    public final MerchantApplyNewActivity activity;

    public FinishActivityListener(MerchantApplyNewActivity merchantApplyNewActivity) {
        this.activity = merchantApplyNewActivity;
    }

    @Override
    public final void onButtonClick(CommonDialog2 commonDialog2) {
        BaseActivity activity = this.activity;
        // This is called before finish, so the hook runs while the activity is still open.
        ActivityAop.onPreFinish(activity,
                "com.torveria.duapp.modules.mall_seller.merchant.apply.activity.MerchantApplyNewActivity",
                "checkMerchantStatus$lambda$2");
        activity.finish();
    }
}
