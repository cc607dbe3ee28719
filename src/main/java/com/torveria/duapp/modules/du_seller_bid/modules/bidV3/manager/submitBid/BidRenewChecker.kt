/*
 * Asks the server about renewing the seller's current bid and turns the reply into a hit type.
 * getHitType returns WAIT only when the view model reports that a renew check is needed.
 * fetchHitType then suspends on SellerBidFacade.checkBid and resumes from the network callback or
 * from the tips dialog's buttons. Every resume goes through one ResumeOnceContinuation, so the
 * first path to finish sets the result.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid

import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.ResumeOnceContinuation
import com.torveria.duapp.modules.du_mall_common.model.mall.CheckSellerBiddingRenewModel
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitFetcher
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker
import kotlinx.coroutines.suspendCancellableCoroutine
import api.model.SimpleErrorMsg
import kotlin.coroutines.resume

class BidRenewChecker(activity: AppCompatActivity) : BaseBidChecker(activity), HitFetcher {

    override fun getHitType(): HitType =
        if (viewModel.needCheckRenew()) HitType.WAIT else HitType.CANCEL

    override suspend fun fetchHitType(): HitType = suspendCancellableCoroutine {
        // Each resume below checks isActive first, because the error callback, the dialog buttons
        // and the dialog's cancel listener can each try to finish the same suspension.
        val resumeOnce = ResumeOnceContinuation(it)
        // A null bidding number is sent as an empty string.
        SellerBidFacade.checkBid(viewModel.bidParams.sellerBiddingNo ?: "", object : RenewResultCallback(activity, it) {
            override fun onBzError(model: SimpleErrorMsg<CheckSellerBiddingRenewModel>?) {
                super.onBzError(model)
                resumeWithNew()
            }

            fun resumeWithNew() {
                if (resumeOnce.isActive) {
                    resumeOnce.resume(HitType.NEW)
                }
            }

            override fun proceed() = resumeWithNew()

            override fun onSuccess(model: CheckSellerBiddingRenewModel?) {
                super.onSuccess(model)
                // A missing model ends the check with NEW.
                model ?: return resumeWithNew()
                if (model.istips == 1) {
                    // 需要弹出提示
                    val builder = MaterialDialog.Builder(activity)
                    builder.content(model.tipsInfo?.tips.orEmpty())
                    builder.positiveText("确定")
                    // The cancel button appears only when renewal is allowed; with isRenew 0 the
                    // dialog offers the confirm button alone.
                    if (model.isRenew == 1) {
                        builder.negativeText("取消")
                    }
                    builder.onPositive(RenewDialogCallback(model, this))
                    builder.onNegative { _, _ -> resumeWithNew() }
                    builder.cancelListener { resumeWithNew() }
                    // If show returns null, the check resumes with NEW so the coroutine is not
                    // left waiting.
                    builder.show() ?: resumeWithNew()
                    return
                }
                // Example: istips 0 and isRenew 1 gives CANCEL; istips 0 and isRenew 0 shows the
                // tips text as a toast and gives NEW.
                if (model.isRenew == 1) {
                    // 可以续签
                    if (resumeOnce.isActive) {
                        resumeOnce.resume(HitType.CANCEL)
                    }
                    return
                }
                // 不可以续签 给出提示
                ToastUtils.showToast(model.tipsInfo?.tips)
                resumeWithNew()
            }


        })
    }
}
