package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.enterPage

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade

/**
 * 确认按钮：请求修改售后信息
 * */
internal class AfterSaleChangeDialogHandler(
    private val checker: AfterSaleChangeChecker
) : Function2<CommonDialog2, View, Unit> {
    /**
     * Sends the after-sale change for this seller bidding number with afterSaleType fixed at 0; the
     * dialog goes to the callback.
     */
    override fun invoke(dialog: CommonDialog2, view: View) {
        SellerBidFacade.modifyAfterSaleInfo(
            afterSaleType = 0,
            sellerBiddingNo = checker.viewModel.sellerBiddingNo,
            callback = EnterPageConfirmCallback(checker, dialog, checker.activity)
        )
    }
}
