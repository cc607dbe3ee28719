/*
 * Dialog click handler for the after-sale change check. It sends the view model's current remark
 * through modifyAfterSaleInfo and hands the result to AfterSaleRefreshCallback.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.enterPage

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade

internal class AfterSaleChangeCheckerShowDialogCallback(private val checker : AfterSaleChangeChecker) : Function2<CommonDialog2, View, Unit> {

    override fun invoke(dialog: CommonDialog2, view: View) {
        // A null or empty remark sends no request, so the dialog action does nothing.
        if (checker.viewModel.bidParams.remark.isNullOrEmpty()) {
            return
        }
        SellerBidFacade.modifyAfterSaleInfo(
            0,
            checker.viewModel.bidParams.remark ?: "",
            AfterSaleRefreshCallback(checker, checker.activity)
        )
    }
}
