/*
 * A singleton no-argument action that navigates through ARouter to the merchant recharge route
 * each time it is invoked.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 商家充值跳转动作
 *
 * BatchBidSubmitCallBackV2.handleSubmitResult 中的回调
 */
internal object MerchantRechargeAction : Function0<Unit> {
    override fun invoke() {
        ARouter.getInstance().build("/product/merchantRecharge").navigation()
    }
}
