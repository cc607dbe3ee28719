/*
 * Decides whether leaving the cashier shows a retain dialog, and builds it. showKeepDialog exits
 * at once when the payment has run out of time or there is no evneLor data. Otherwise it marks the
 * dialog as shown, sends a tracking request and picks a layout by evneLorType. That is either a
 * label dialog built in place or, for three other types, showNormalKeepDialog's text dialog. Both
 * route buttons to one PayEvneLorListener and run KeepDialogOnResumeAction on dismissal.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.log2.AppLogger
import com.torveria.duapp.modules.pay.ccv2.callback.CashierKeepDialogActions
import com.torveria.duapp.common.dialog.DuCommonDialog
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.extension.select
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes as resString
import com.torveria.duapp.modules.du_mall_common.model.pay.KeepDialogEnum
import com.torveria.duapp.modules.du_mall_common.model.pay.PayEvneLor
import com.torveria.duapp.modules.du_mall_common.utils.HyperlinkSpanUtils
import com.torveria.duapp.modules.pay.PayApiRequests
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.databinding.DialogKeepLabelLayoutBinding
import app.display.dp

object KeepDialogHelper {

    /**
     * 显示支付挽单弹窗
     */
    fun showKeepDialog(
        fragment: Fragment,
        model: CcViewModel,
        callback: CashierKeepDialogActions
    ) {
        // 已超时无需弹出，直接关闭流程
        val cashierData = model.cashierData.value
        // Missing data or expiry becomes 0, which skips the overtime check. Only a positive expiry
        // with an over-time countdown exits early, and a null countdown counts as not over time.
        val payExpireTime = cashierData?.payExpireTime ?: 0L
        if (payExpireTime > 0 && model.countDownData.value?.isOverTime() == true) {
            callback.exitWithoutDialog()
            return
        }

        // 获取挽留数据
        val evneLorModel = cashierData?.evneLor
        if (evneLorModel == null) {
            callback.exitWithoutDialog()
            return
        }

        // 标记挽留弹窗已显示
        model.keepDialogShown = true

        // keepDialogShown is already true here, even on paths that end up showing nothing, such as
        // an unknown type or empty normal content.
        val onDismiss = KeepDialogOnResumeAction(model, evneLorModel)

        // One listener serves both layouts: the label dialog wraps it in Dismiss listeners, the
        // normal dialog in Click listeners.
        val evneLorListener = PayEvneLorListener(callback, evneLorModel, model)

        // 打点
        PayApiRequests.trackKeepDialog(
            // cashierSource and orderId, as the bottom agreement sends them: half/full cashier and pageId.
            model.isHalfCashier.select(HalfCashierValue, FullCashierValue) as String,
            model.pageId,
            evneLorModel.evneLorType,
            "EXIT_TO_RETAIN",
            "",
            ToastErrorCallback<Boolean>().withoutToast()
        )

        // 显示弹窗
        if (evneLorModel.evneLorType == KeepDialogEnum.ProductLabel.type) {
            // 类型一:标签卖点
            val binding = DialogKeepLabelLayoutBinding.inflate(
                LayoutInflater.from(fragment.requireContext()),
                null,
                false
            )

            // 显示标签数据
            evneLorModel.joinIcons.orEmpty().forEach { text ->
                val finalText: String
                // Long labels are cut: a 20-character label keeps its first 15 characters plus
                // "...", 18 in all, while a 15-character one stays whole.
                if (text.length > 15) {
                    finalText = text.subSequence(0, 15).toString() + "..."
                } else {
                    finalText = text
                }

                // Each label becomes its own single-line TextView with a thin rounded border,
                // added to the flow layout in joinIcons order; a null list adds none.
                val textView = TextView(fragment.requireContext())
                textView.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                textView.gravity = Gravity.CENTER
                // 设置内边距
                textView.setPadding(6f.dp, 1f.dp, 6f.dp, 1f.dp)
                textView.setTextColor(Color.parseColor("#7f7f8e"))
                textView.text = finalText
                textView.textSize = 12f
                val roundDrawable = GradientDrawable()
                roundDrawable.setStroke(0.5f.dp, Color.parseColor("#E6E6EB"))
                // dp gives an integer pixel size here, turned back into a float for the corner
                // radius.
                roundDrawable.cornerRadius = 2f.dp.toFloat()
                textView.background = roundDrawable
                textView.setLines(1)
                binding.flowLayout.addView(textView)
            }
            // 显示标签弹窗
            val builder = DuCommonDialog.Builder()
            // The title and both button texts fall back to string resources when the retain data
            // leaves them null.
            builder.title = evneLorModel.title ?: resString(R.string.du_pay_auto_gen_383)
            builder.customView = binding.root
            builder.negativeStr = evneLorModel.cancelBtn ?: resString(R.string.du_pay_auto_gen_382)
            builder.negativeListener = EvneLorCancelDismissListener(evneLorListener)
            builder.positiveStr = evneLorModel.confirmBtn ?: resString(R.string.du_pay_auto_gen_208)
            builder.positiveListener = EvneLorConfirmDismissListener(evneLorListener)
            builder.canAutoDismiss = true
            val dialog = builder.build()
            // Every dismissal runs onDismiss and so the resume tracker.
            dialog.setOnDismissListener { onDismiss() }
            dialog.showInFragment(fragment)
        } else if (evneLorModel.evneLorType == KeepDialogEnum.Marketing.type) {
            // 类型二:营销
            showNormalKeepDialog(fragment, evneLorModel, evneLorListener, onDismiss)
        } else if (evneLorModel.evneLorType == KeepDialogEnum.OfficialLowPrice.type) {
            // 类型三:官方低价
            showNormalKeepDialog(fragment, evneLorModel, evneLorListener, onDismiss)
        } else if (evneLorModel.evneLorType == KeepDialogEnum.Default.type) {
            // 类型四:默认
            showNormalKeepDialog(fragment, evneLorModel, evneLorListener, onDismiss)
        } else {
            // An unrecognised evneLorType shows nothing and hands straight to callback.exitWithoutDialog(); the
            // log line below still runs.
            callback.exitWithoutDialog()
        }

        // This runs on every path past the two early returns, so it logs even when no dialog
        // appeared.
        AppLogger.info("CashierTrackLog: 显示退出的挽留弹窗")
    }

    /**
     * Serves the marketing, official-low-price and default types alike.
     */
    fun showNormalKeepDialog(
        fragment: Fragment,
        evneLorModel: PayEvneLor,
        evneLorListener: PayEvneLorListener,
        onDismiss: () -> Unit
    ) {
        // Null parts count as empty: main "A", highlight null and join "C" combine to "AC".
        val combineTxt = ((evneLorModel.mainContent ?: "")
                + (evneLorModel.highLightContent ?: "")
                + (evneLorModel.joinContent ?: ""))

        // With no text the dialog is skipped and the cancel path runs instead, so onDismiss and
        // its tracking never fire.
        if (combineTxt.isEmpty()) {
            evneLorListener.onCancel()
            return
        }

        // 显示弹窗
        val builder = DuCommonDialog.Builder()
        builder.title = evneLorModel.title ?: resString(R.string.du_pay_auto_gen_383)
        // Only the highlight part is colored within the combined text; a null highlight passes an
        // empty string.
        builder.content = HyperlinkSpanUtils.createLinkSpan(
            combineTxt,
            evneLorModel.highLightContent ?: "",
            Color.parseColor("#01c2c3")
        )
        builder.negativeStr = evneLorModel.cancelBtn ?: resString(R.string.du_pay_auto_gen_382)
        builder.negativeListener = EvneLorCancelClickListener(evneLorListener)
        builder.positiveStr = evneLorModel.confirmBtn ?: resString(R.string.du_pay_auto_gen_208)
        builder.positiveListener = EvneLorConfirmClickListener(evneLorListener)
        builder.canAutoDismiss = true
        val dialog = builder.build()
        dialog.setOnDismissListener { onDismiss() }
        dialog.showInFragment(fragment)
    }

    /**
     * popLayency is nullable, though showKeepDialog only builds this after its own null check.
     */
    private class KeepDialogOnResumeAction(
        private val model: CcViewModel,
        private val popLayency: PayEvneLor?
    ) : () -> Unit {
        override fun invoke() {
            // A null popLayency returns without tracking; otherwise a fresh tracker runs on each
            // dismissal.
            KeepDialogResumeTracker(model, popLayency ?: return).invoke()
        }
    }
}
