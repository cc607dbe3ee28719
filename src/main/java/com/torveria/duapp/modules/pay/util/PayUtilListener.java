package com.torveria.duapp.modules.pay.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.AppGlobals;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResult;
import com.torveria.duapp.modules.pay.PayApiRequests;
import com.torveria.duapp.modules.pay.R;

/**
 * Receives the Alipay result posted by AlipayTask, with what = 1, on this handler's thread.
 */
public final class PayUtilListener extends Handler {
    public final PayUtil payUtil;

    public PayUtilListener(PayUtil payUtil2) {
        this.payUtil = payUtil2;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            PayResult payResult = new PayResult((String) message.obj);
            String resultStatus = payResult.getResultStatus();
            // Only status "9000" goes on to server confirmation.
            boolean equals = TextUtils.equals(resultStatus, "9000");
            PayUtil payUtil2 = this.payUtil;
            if (equals) {
                String result = payResult.getResult();
                Activity activity = payUtil2.activity;
                if (activity == null) {
                    payUtil2.release();
                    return;
                }
                PayApiRequests.noticeJavaPayResult(0, result, new PaySuccessCallback(payUtil2, activity));
            } else if (TextUtils.equals(resultStatus, "8000")) {
                Activity activity2 = payUtil2.activity;
                ToastUtils.showToast(AppGlobals.Holder.INSTANCE.context.getString(R.string.du_pay_auto_gen_179));
            } else {
                Activity activity3 = payUtil2.activity;
                ToastUtils.showToast(AppGlobals.Holder.INSTANCE.context.getString(R.string.du_pay_auto_gen_194));
                // Every other status ends the payment as failed.
                payUtil2.finishPay(false);
            }
        }
    }
}
