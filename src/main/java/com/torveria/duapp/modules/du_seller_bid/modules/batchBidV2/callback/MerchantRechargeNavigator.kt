/*
 * Opens the merchant recharge route through ARouter, with no parameters and no result handling.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import com.alibaba.android.arouter.launcher.ARouter

class MerchantRechargeNavigator : Function0<Unit> {
    override fun invoke() {
        ARouter.getInstance().build("/product/merchantRecharge").navigation()
    }
}
