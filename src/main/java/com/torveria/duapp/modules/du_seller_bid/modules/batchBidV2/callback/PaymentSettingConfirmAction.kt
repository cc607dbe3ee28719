/*
 * Dialog click handler for the payment setting prompt that first records on the callback whether a
 * refresh is needed, then opens the merchant info page from the callback's activity.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import android.view.View
import app.router.RouterHelper
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.du_mall_common.model.PaymentSettingModel

/**
 * 收款设置确认按钮动作
 *
 * BatchBidSubmitCallBackV2.showPaymentSettingDialog 中的回调
 */
internal class PaymentSettingConfirmAction(
    private val callback: BatchBidSubmitCallBackV2,
    private val paymentSetting: PaymentSettingModel
) : Function2<CommonDialog2, View, Unit> {
    override fun invoke(p1: CommonDialog2, p2: View) {
        // needRefresh copies isForce, so only a forced setting marks a refresh and a non-forced
        // one clears any earlier flag.
        callback.needRefresh = paymentSetting.isForce
        RouterHelper.openMerchantInfo(callback.activity)
    }
}
