/*
 * Closes the checker's activity when the payment setting model is marked forced; for a non-forced
 * setting, invoking it does nothing.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.enterPage

import android.app.Activity
import com.torveria.duapp.modules.du_mall_common.model.PaymentSettingModel

/**
 * 强制设置时关闭页面
 * */
internal class PaymentSettingFinishAction(
    private val model: PaymentSettingModel,
    private val checker: PaymentSettingChecker2
) : Function0<Unit> {
    override fun invoke() {
        if (model.isForce) {
            (checker.activity as Activity).finish()
        }
    }
}
