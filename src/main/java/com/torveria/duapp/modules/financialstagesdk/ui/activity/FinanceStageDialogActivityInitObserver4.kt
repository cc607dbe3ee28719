/*
 * Fills the selected-option section from the chosen installment model: the terms label, a discount
 * label group, the first-term amount, a fee or annual-rate line, and the first repayment date.
 * Which line appears depends on the confirm flag of the current pre-trial result, read from the
 * view model at call time. After each update the adapter's whole range is notified, so every row
 * is rebound. A null model changes nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.view.View
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentInstallmentCalListItemModel
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.getFormattedString
import app.display.ScreenUtils

internal class FinanceStageDialogActivityInitObserver4(
    private val activity: FinanceStageDialogActivity
) : (RepaymentInstallmentCalListItemModel?) -> Unit {

    override fun invoke(model: RepaymentInstallmentCalListItemModel?) {
        if (model != null) {
            activity.binding.tvInstallmentTerms.text = "${model.terms}${activity.getString(2131757211)}"
            val discountMessage = model.discountInfo?.discountMessage ?: ""
            // Missing discount fields become empty strings, which the visibility checks below
            // treat as absent.
            val discountAmount = model.discountInfo?.discountAmount ?: ""
            activity.binding.discountMessageView.text = discountMessage
            // A new background drawable is built on every update rather than reused.
            val drawable = GradientDrawable()
            drawable.cornerRadius = ScreenUtils.dpToPx(2.0f).toFloat()
            drawable.setColor(Color.parseColor("#0FFF4567"))
            activity.binding.discountMessageView.background = drawable
            activity.binding.discountAmountText.text = discountAmount
            // The icon and the label group share one rule: shown if either discount text is
            // non-empty, so a message with no amount still shows both.
            activity.binding.discountIcon.visibility =
                if (discountMessage.isNotEmpty() || discountAmount.isNotEmpty()) View.VISIBLE else View.GONE
            activity.binding.discountLabelGroup.visibility =
                if (discountMessage.isNotEmpty() || discountAmount.isNotEmpty()) View.VISIBLE else View.GONE
            // Uses only the first term's due amount. With null term details, an empty list or a
            // null amount, the label shows "--" before the suffix.
            val firstTermAmount = model.termDetails?.firstOrNull()?.dueAmount?.let { FsStringUtils.formatMoney(it) } ?: "--"
            activity.binding.tvPerTermAmount.text = firstTermAmount + activity.getString(2131757212)
            // Defaults to true when there is no pre-trial result yet, so the fee line is shown
            // rather than the rate.
            val billInstallmentConfirmShow = activity.viewModel.preTrialResultLd.value?.billInstallmentConfirmShow ?: true
            if (billInstallmentConfirmShow) {
                val spannableStringBuilder = SpannableStringBuilder()
                val duePerPeriodDueFeeAmount = model.duePerPeriodDueFeeAmount?.let { FsStringUtils.formatMoney(it) }
                spannableStringBuilder.append(activity.getFormattedString(2131757207, duePerPeriodDueFeeAmount ?: ""))
                // Show the original fee struck through when it is higher than the discounted one.
                if ((model.perPeriodDueFeeAmount ?: 0L) > (model.duePerPeriodDueFeeAmount ?: 0L)) {
                    spannableStringBuilder.append(" ")
                    val strikethroughSpan = StrikethroughSpan()
                    // Start of the struck-through range, taken after the space so the space itself
                    // is not struck.
                    val length = spannableStringBuilder.length
                    val perPeriodDueFeeAmount = model.perPeriodDueFeeAmount?.let { FsStringUtils.formatMoney(it) }
                    spannableStringBuilder.append((perPeriodDueFeeAmount ?: "") + activity.getString(2131757212))
                    spannableStringBuilder.setSpan(strikethroughSpan, length, spannableStringBuilder.length, 17)
                } else {
                    spannableStringBuilder.append("")
                }
                activity.binding.tvFeeText.text = SpannedString(spannableStringBuilder)
            } else {
                activity.binding.tvFeeText.text = model.yearRateDesc ?: ""
            }
            activity.binding.firstRepayDateText.text = model.firstRepayDateTip ?: ""
            val list = activity.viewModel.listDataLd.value ?: emptyList()
            // Uses the current list size from the view model; a null or empty list gives a range
            // of zero items.
            activity.installmentAdapter.notifyItemRangeChanged(0, list.size)
        }
    }
}
