/*
 * Runs the Alipay SDK's pay call on a background thread and posts the raw result string to
 * PayUtil's handler as message 1, where PayUtilListener parses it.
 */
package com.torveria.duapp.modules.pay.util;

import com.alipay.sdk.app.PayTask;

public final class AlipayTask implements Runnable {
    public final String orderInfo;
    public final PayUtil payUtil;

    public AlipayTask(PayUtil payUtil2, String str) {
        this.payUtil = payUtil2;
        this.orderInfo = str;
    }

    @Override
    public final void run() {
        PayUtil payUtil2 = this.payUtil;
        // PayTask.pay is synchronous and blocks until the payment ends, which is why it runs in a
        // Runnable.
        String result = new PayTask(payUtil2.activity).pay(this.orderInfo, true);
        payUtil2.handler.obtainMessage(1, result).sendToTarget();
    }
}
