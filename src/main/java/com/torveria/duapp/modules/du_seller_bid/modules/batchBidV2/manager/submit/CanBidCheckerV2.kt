package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit

import androidx.appcompat.app.AppCompatActivity
import api.model.SimpleErrorMsg
import com.afollestad.materialdialogs.MaterialDialog
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.ResumeOnceContinuation
import com.torveria.duapp.modules.du_mall_common.model.mall.CheckSellerBiddingRenewModel
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitFetcher
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * When the batch page edits an existing bid (a sellerBiddingNo is given), asks the server
 * whether that bid can still be bid on or renewed, as the single bid page's BidRenewChecker does.
 */
class CanBidCheckerV2(activity: AppCompatActivity) : BaseBatchSubmitCheckerV2(activity), HitFetcher {

    override fun getHitType(): HitType =
        if (viewModel.hasSellerBiddingNo) HitType.WAIT else HitType.CANCEL

    override suspend fun fetchHitType(): HitType = suspendCancellableCoroutine {
        SellerBidFacade.checkBid(viewModel.sellerBiddingNo, WaitingCallback(ResumeOnceContinuation(it), this))
    }

    /**
     * Resumes the check: NEW on an error, a null body or a bid that cannot be renewed; CANCEL
     * (go on) when it can. With tips, RenewConfirmListener decides on the dialog's confirm.
     */
    class WaitingCallback(
        @JvmField val continuation: CancellableContinuation<HitType>,
        private val checker: CanBidCheckerV2
    ) : ToastErrorCallback<CheckSellerBiddingRenewModel>(checker.activity) {

        override fun onBzError(model: SimpleErrorMsg<CheckSellerBiddingRenewModel>?) {
            super.onBzError(model)
            resumeWith(HitType.NEW)
        }

        override fun onSuccess(model: CheckSellerBiddingRenewModel?) {
            super.onSuccess(model)
            model ?: return resumeWith(HitType.NEW)
            if (model.istips == 1) {
                val builder = MaterialDialog.Builder(checker.activity)
                builder.content(model.tipsInfo?.tips.orEmpty())
                builder.positiveText("确定")
                if (model.isRenew == 1) {
                    builder.negativeText("取消")
                    builder.onNegative { _, _ -> resumeWith(HitType.NEW) }
                }
                builder.cancelListener { resumeWith(HitType.NEW) }
                builder.onPositive(RenewConfirmListener(model, this, checker))
                builder.show() ?: resumeWith(HitType.NEW)
                return
            }
            if (model.isRenew == 1) {
                renew()
                return
            }
            ToastUtils.showToast(model.tipsInfo?.tips)
            resumeWith(HitType.NEW)
        }

        /** The bid can be renewed: the submit checks go on. */
        fun renew() = resumeWith(HitType.CANCEL)

        private fun resumeWith(hitType: HitType) {
            if (continuation.isActive) {
                continuation.resume(hitType)
            }
        }
    }
}
