/*
 * Checks the entered price and the expense total from the view model. getHitType shows a toast and
 * returns NEW for a missing price, returns WAIT when the total is zero or below, and CANCEL
 * otherwise. fetchHitType then shows a two-button dialog and suspends until one of the buttons
 * resumes it through a shared ResumeOnceContinuation.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.ResumeOnceContinuation
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitFetcher
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ZeroIncomeChecker(activity: AppCompatActivity) : BaseBidChecker(activity), HitFetcher {

    override fun getHitType(): HitType = when {
        // Price is tested first, so a zero price triggers the toast even when the total is also
        // zero; a null total counts as 0. Example: price 100 with total 0 gives WAIT, and with
        // total 50 gives CANCEL.
        viewModel.price <= 0L -> {
            ToastUtils.showToast("请输入价格")
            HitType.NEW
        }
        // 到手收入为0时需弹窗确认
        (viewModel.expenseTotalLiveData.value ?: 0L) <= 0L -> HitType.WAIT
        else -> HitType.CANCEL
    }

    override suspend fun fetchHitType(): HitType = suspendCancellableCoroutine { continuation ->
        val resumeOnce = ResumeOnceContinuation(continuation)
        // The title shows the current bid price; the warning text comes from the bid model and is
        // null when no model is loaded.
        MallDialogFactory.showDialog(
            activity,
            MallDialogBasicModel(
                title = "当前出价：¥${PriceFormatter.formatPrice(viewModel.price, 3, null, false)}",
                content = viewModel.bidModelLiveData.value?.zeroIncomeWarnText,
                negativeContent = "确认出价",
                negativeCallback = CancelResumeAction(resumeOnce),
                positiveContent = "返回修改",
                positiveCallback = ConfirmResumeAction(resumeOnce)
            )
        )
    }

    /**
     * Run by the confirm-bid button; resumes CANCEL unless the continuation has already finished.
     */
    private class CancelResumeAction(private val resumeOnce: CancellableContinuation<HitType>) :
        Function0<Unit> {
        override fun invoke() {
            if (resumeOnce.isActive) {
                resumeOnce.resume(HitType.CANCEL)
            }
        }
    }

    /**
     * Run by the return-to-edit button; resumes NEW.
     */
    private class ConfirmResumeAction(private val resumeOnce: CancellableContinuation<HitType>) :
        Function2<CommonDialog2, View?, Unit> {
        override fun invoke(dialog: CommonDialog2, view: View?) {
            if (resumeOnce.isActive) {
                resumeOnce.resume(HitType.NEW)
            }
        }
    }
}
