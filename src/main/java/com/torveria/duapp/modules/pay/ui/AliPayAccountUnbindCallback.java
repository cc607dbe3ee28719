package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.pay.R;

import app.router.RouterHelper;

public final class AliPayAccountUnbindCallback extends ProgressDialogCallback {
    public final AliPayAccountUnbindActivity activity;

    public AliPayAccountUnbindCallback(AliPayAccountUnbindActivity aliPayAccountUnbindActivity) {
        super(aliPayAccountUnbindActivity, false);
        this.activity = aliPayAccountUnbindActivity;
    }

    @Override
    public final void onSuccess(Object result) {
        super.onSuccess((String) result);
        RouterHelper.getAccountService().notifyAccountChanged();
        ToastUtils.showToast(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_117));
        AliPayAccountUnbindActivity aliPayAccountUnbindActivity = this.activity;
        aliPayAccountUnbindActivity.setResult(-1);
        ActivityAop.onPreFinish(aliPayAccountUnbindActivity, "", "onSuccess");
        aliPayAccountUnbindActivity.finish();
    }
}
