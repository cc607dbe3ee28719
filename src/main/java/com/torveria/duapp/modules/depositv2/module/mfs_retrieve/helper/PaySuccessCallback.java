/*
 * Payment result callback for the MFS retrieve submit flow. On success it opens the deposit
 * pay-success page for the stored fsNo and finishes the helper's activity; on failure it only
 * shows a toast.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.router.service.IPayService;

public final class PaySuccessCallback implements IPayService.ResultCallback {
    public final MFSRetrieveSubmitHelper helper;
    public final String fsNo;

    public PaySuccessCallback(MFSRetrieveSubmitHelper mFSRetrieveSubmitHelper, String str) {
        this.helper = mFSRetrieveSubmitHelper;
        this.fsNo = str;
    }

    @Override // com.torveria.duapp.modules.router.service.IPayService.ResultCallback
    public final void onResult(boolean z) {
        if (z) {
            // Navigation uses the activity as its context, so it is started before finish(); the
            // type extra is always -1.
            ARouter.getInstance().build("/deposit/PaySuccessV2").withString("fsNo", this.fsNo).withInt("type", -1).navigation(this.helper.activity);
            // The AOP hook receives the helper class name and the lambda label as plain strings
            // just before the activity finishes.
            ActivityAop.onPreFinish(this.helper.activity, "com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper.MFSRetrieveSubmitHelper", "goCheckOut$lambda$4");
            this.helper.activity.finish();
        } else {
            // The toast reads "payment failed", and the activity stays open in this branch.
            ToastUtils.showToast("支付失败");
        }
    }
}
