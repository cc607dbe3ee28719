/*
 * Dialog click handler that opens the merchant info page using the checker's activity; it does not
 * use the dialog or view passed in.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.enterPage

import android.view.View
import app.router.RouterHelper
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

/**
 * 前往设置
 * */
internal class PaymentSettingMerchantAction(
    private val checker: PaymentSettingChecker2
) : Function2<CommonDialog2, View, Unit> {
    override fun invoke(dialog: CommonDialog2, view: View) {
        RouterHelper.openMerchantInfo(checker.activity)
    }
}
