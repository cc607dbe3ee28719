package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.model.mall.CheckSellerBiddingRenewModel
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import kotlinx.coroutines.CancellableContinuation

/**
 * The renew check's response callback (BidRenewChecker): the renew dialog (RenewDialogCallback)
 * resumes [continuation] with CANCEL when the bid may be renewed, else calls [proceed].
 */
abstract class RenewResultCallback(
    activity: AppCompatActivity,
    @JvmField val continuation: CancellableContinuation<HitType>
) : ToastErrorCallback<CheckSellerBiddingRenewModel>(activity) {
    abstract fun proceed()
}
