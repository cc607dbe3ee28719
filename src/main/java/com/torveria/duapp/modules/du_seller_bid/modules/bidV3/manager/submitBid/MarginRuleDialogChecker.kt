/*
 * Shows the deposit deduction rule in a dialog and waits for the seller's answer. getHitType
 * returns WAIT while the bid model carries a DepositDeductRule and viewModel.marginRuleConfirmed
 * is still false. fetchHitType logs an exposure event, builds a two-colour text view inside a
 * custom-view dialog, then suspends. The helper classes below share one ResumeOnceContinuation:
 * the button sets marginRuleConfirmed and resumes CANCEL, a dismissal resumes NEW, and tapping the
 * text opens the rule link without resuming. Because the flag lives on the view model, later
 * checks skip the dialog.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType
import com.torveria.duapp.modules.du_mall_common.extension.ResumeOnceContinuation
import com.torveria.duapp.modules.du_mall_common.noback.model.DepositDeductRule
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitFetcher
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker
import app.display.ScreenUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.router.RouterHelper
import trade.sensor.TradeSensorTracker
import kotlin.coroutines.resume

/**
 * desc   :检查是否同意添加平台的保证金提示信息
 *
 * 检验 [DepositDeductRule] 显示并弹出二级规则弹窗
 */
class MarginRuleDialogChecker(activity: AppCompatActivity) : BaseBidChecker(activity), HitFetcher {

    /**
     * Suspends until the button callback or the dismiss listener resumes; both check isActive, so
     * only the first of them sets the result.
     */
    override suspend fun fetchHitType(): HitType = suspendCancellableCoroutine { continuation ->
        val resumeOnce = ResumeOnceContinuation(continuation)
        // If the bid model, its basic DTO or the rule is null, the dialog title and button text
        // become null and the body texts become empty strings.
        val basicDTO = bidModel?.bidSellerBasicDTO
        val depositRule = basicDTO?.depositDeductRule
        val tagContent = depositRule?.title.orEmpty()

        val showData = ArrayMap<String, Any>(8)
        showData["sku_id"] = viewModel.bidParams.skuId
        showData["block_content_title"] = tagContent
        showData["spu_id"] = viewModel.spuId ?: ""
        showData["bid_type"] = viewModel.bidParams.biddingType
        showData["page_type"] = ""
        showData["page_version"] = "1"
        SensorTracker.track("trade_sell_block_exposure", "572", "6540", showData)

        // 规则内容 + 跳转文案
        val contentView = TextView(activity)
        contentView.setLineSpacing(ScreenUtils.dp2px(3).toFloat(), 1.0f)
        val builder = SpannableStringBuilder()
        val contentSpan = ForegroundColorSpan(Color.parseColor("#14151A"))
        // Span bounds come from builder.length before and after each append; with content "abc",
        // the first colour covers 0..3.
        val contentStart = builder.length
        builder.append(depositRule?.content.orEmpty())
        builder.setSpan(contentSpan, contentStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val jumpSpan = ForegroundColorSpan(Color.parseColor("#01C2C3"))
        // jumpStart is taken before the newline, so the newline and the jump text share the second
        // colour; with jump text "Go" that span covers 3..6.
        val jumpStart = builder.length
        builder.append("\n")
        builder.append(depositRule?.jumpText.orEmpty())
        builder.setSpan(jumpSpan, jumpStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        contentView.text = SpannedString(builder)
        contentView.textSize = 14.0f
        contentView.gravity = Gravity.LEFT
        // The listener is set on the whole text view, so a tap on the rule content also runs the
        // jump action.
        contentView.setDefaultClickListener(JumpLinkClickAction(depositRule, this, contentView))

        // A custom-view dialog with a close icon; its positive button resolves the check through
        // RuleDialogCancelAction.
        val dialogBuilder = MallDialogFactory.createDialog(
            activity,
            MallDialogBasicModel(
                title = depositRule?.title,
                positiveContent = depositRule?.buttonText,
                positiveCallback = RuleDialogCancelAction(depositRule, this, resumeOnce),
                dialogType = MallDialogType.CUSTOM_VIEW,
                showCloseIcon = true,
                customDialogView = contentView
            )
        )
        // 监听对话框dismiss
        dialogBuilder.dismissListener = DismissResumeListener(resumeOnce)
        dialogBuilder.show("dialogTag")
    }

    /**
     * The confirmed flag is tested first, so once it is true the dialog is not requested again for
     * this view model; a missing rule also gives CANCEL.
     */
    override fun getHitType(): HitType = when {
        viewModel.marginRuleConfirmed -> HitType.CANCEL
        bidModel?.bidSellerBasicDTO?.depositDeductRule != null -> HitType.WAIT
        else -> HitType.CANCEL
    }

}


/**
 * 弹窗点击按钮的回调
 */
private class RuleDialogCancelAction(
    private val rule: DepositDeductRule?,
    private val checker: MarginRuleDialogChecker,
    private val resumeOnce: CancellableContinuation<HitType>
) : Function2<CommonDialog2, View?, Unit> {
    /**
     * Logs the click with the button text, marks the rule as confirmed and resumes with CANCEL.
     */
    override fun invoke(p1: CommonDialog2, p2: View?) {
        val depositRuleTitle = rule?.title.orEmpty()
        val skuId = checker.viewModel.bidParams.skuId
        val spuId = checker.viewModel.spuId ?: ""
        TradeSensorTracker.trackSellBlockClickSpuBid(
            depositRuleTitle,
            skuId,
            spuId,
            rule?.buttonText.orEmpty(),
            checker.viewModel.bidParams.biddingType
        )
        // The flag is set before resuming, so it is already true when the suspended caller
        // continues.
        checker.viewModel.marginRuleConfirmed = true
        if (resumeOnce.isActive) {
            resumeOnce.resume(HitType.CANCEL)
        }
    }
}

/**
 * 弹窗点击jumpUrl的回调
 */
private class JumpLinkClickAction(
    private val rule: DepositDeductRule?,
    private val checker: MarginRuleDialogChecker,
    private val view: TextView
) : Function0<Unit> {
    /**
     * Logs the click with the jump text and opens jumpUrl; the continuation is left alone, so the
     * check stays suspended until the dialog is confirmed or dismissed.
     */
    override fun invoke() {
        val depositRuleTitle = rule?.title.orEmpty()
        val skuId = checker.viewModel.bidParams.skuId
        val spuId = checker.viewModel.spuId ?: ""
        TradeSensorTracker.trackSellBlockClickSpuBid(
            depositRuleTitle,
            skuId,
            spuId,
            rule?.jumpText.orEmpty(),
            checker.viewModel.bidParams.biddingType
        )
        RouterHelper.openUrlWithBundle(view.context, rule?.jumpUrl, null)
    }
}

private class DismissResumeListener(private val resumeOnce: CancellableContinuation<HitType>) :
    CommonDialog2.CommonDialogListener {
    /**
     * A dismissal after the button has already resumed finds the continuation inactive and keeps
     * the CANCEL result; otherwise it ends the check with NEW.
     */
    override fun onDismiss() {
        if (resumeOnce.isActive) {
            resumeOnce.resume(HitType.NEW)
        }
    }
}
