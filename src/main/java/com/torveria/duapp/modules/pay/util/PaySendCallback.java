package com.torveria.duapp.modules.pay.util;

import android.content.Context;
import android.text.TextUtils;

import app.AppGlobals;
import events.EventDispatcher;
import app.log2.AppLogger;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.WeixinPayInfo;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.exception.PayFailedException;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import api.model.SimpleErrorMsg;

/**
 * Handles the order's pay parameters. payType 0 pays through Alipay and 1 through WeChat. Other
 * values do nothing after the need-pay check.
 */
public final class PaySendCallback extends ToastErrorCallback {
    public final PayUtil payUtil;
    public final int payType;

    public PaySendCallback(PayUtil payUtil2, Context context, int i) {
        super(context);
        this.payUtil = payUtil2;
        this.payType = i;
    }

    @Override
    public final void onBzError(SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        this.payUtil.release();
    }

    @Override
    public final void onSuccess(Object obj) {
        PaySendModel paySendModel = (PaySendModel) obj;
        PayUtil payUtil2 = this.payUtil;
        if (paySendModel == null) {
            payUtil2.release();
        } else if (paySendModel.isNeedPay().intValue() == 0) {
            payUtil2.finishPay(true);
        } else {
            int i = this.payType;
            if (i == 0) {
                String payParams = paySendModel.getPayParams();
                if (TextUtils.isEmpty(payParams)) {
                    ToastUtils.showToast(AppGlobals.Holder.INSTANCE.context.getString(R.string.du_pay_auto_gen_178));
                    payUtil2.release();
                } else if (payUtil2.activity != null) {
                    // PayTask.pay blocks, so it runs on the thread pool. The result comes back
                    // through the handler.
                    DuThreadPool.execute(new AlipayTask(payUtil2, payParams));
                }
            } else if (i == 1) {
                String payParams2 = paySendModel.getPayParams();
                // Registers before sending the request so the PayResp event reaches onPayEvent.
                // The check avoids registering twice.
                if (!EventDispatcher.getDefault().isRegistered(payUtil2)) {
                    EventDispatcher.getDefault().register(payUtil2);
                }
                IWXAPI createWXAPI = WXAPIFactory.createWXAPI(payUtil2.activity, "YOUR_WECHAT_APP_ID");
                if (!createWXAPI.isWXAppInstalled()) {
                    ToastUtils.showToast(AppGlobals.Holder.INSTANCE.context.getString(R.string.du_pay_auto_gen_177));
                    // release() also undoes the registration made above.
                    payUtil2.release();
                    return;
                }
                WeixinPayInfo weixinPayInfo;
                try {
                    weixinPayInfo = (WeixinPayInfo) GsonHelper.fromJson(payParams2, WeixinPayInfo.class, "GsonHelper_fromJson");
                } catch (Exception e) {
                    // The raw params are kept in the logged exception for diagnosis.
                    AppLogger.tag("PayUtil").error("PayUtil", new PayFailedException(payParams2, e));
                    ToastUtils.showToast(AppGlobals.Holder.INSTANCE.context.getString(R.string.du_pay_auto_gen_178));
                    payUtil2.release();
                    return;
                }
                PayReq payReq = new PayReq();
                payReq.appId = weixinPayInfo.appid;
                payReq.partnerId = weixinPayInfo.partnerid;
                payReq.prepayId = weixinPayInfo.prepayid;
                payReq.nonceStr = weixinPayInfo.noncestr;
                // The SDK expects the timestamp as a string.
                payReq.timeStamp = weixinPayInfo.timestamp + "";
                // Fixed package value required by the WeChat pay SDK.
                payReq.packageValue = "Sign=WXPay";
                payReq.sign = weixinPayInfo.sign;
                createWXAPI.sendReq(payReq);
            }
        }
    }
}
