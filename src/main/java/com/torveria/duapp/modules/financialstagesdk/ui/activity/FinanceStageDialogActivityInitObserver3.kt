/*
 * Renders the pre-trial result into the dialog header, choosing between two layouts by the view
 * model's new-style flag. The new style shows the installmentable amount, an atmosphere title, a
 * tip with a coloured part, and a background image whose options come from
 * FinanceStageDialogActivityInitObserver31. The old style shows either a headline or the formatted
 * amount, plus prompt and top tips that are hidden when empty. A null result leaves every view
 * untouched.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import com.torveria.duapp.common.utils.SpannableTextBuilder
import com.torveria.duapp.modules.financialstagesdk.model.PreTrialResult
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.loadImageCompat

internal class FinanceStageDialogActivityInitObserver3(
    private val activity: FinanceStageDialogActivity
) : (PreTrialResult?) -> Unit {

    override fun invoke(result: PreTrialResult?) {
        if (result != null) {
            // Read here for both branches but used only by the old-style branch.
            val billInstallmentFloatTestShow = result.billInstallmentFloatTestShow
            if (activity.viewModel.isNewStyle) {
                activity.binding.tvInstallmentableAmount.text =
                    "${FsStringUtils.formatMoney(result.installmentableAmount)}${activity.getString(2131757212)}"
                activity.binding.tvAtmosphereTitle.text = result.atmosphereRepayStatusTitle ?: ""
                // A null non-installmentable amount counts as 0. For example, both 0 and null take
                // the else branch, while any positive amount is formatted, coloured and appended
                // after the tip text.
                if ((result.notInstallmentableAmount ?: 0L) > 0L) {
                    val spannableTextBuilder = SpannableTextBuilder(activity.binding.tvAtmosphereTip, true)
                    spannableTextBuilder.textSize = 22.0f
                    spannableTextBuilder.append(result.atmosphereRepayStatusTip ?: "")
                    val notInstallmentableAmount = result.notInstallmentableAmount?.let { FsStringUtils.formatMoney(it) }
                    spannableTextBuilder.appendSpan(
                        notInstallmentableAmount ?: "",
                        ForegroundColorSpan(Color.parseColor("#029999"))
                    )
                    spannableTextBuilder.append(activity.getString(2131757212))
                    spannableTextBuilder.apply()
                } else {
                    activity.binding.tvAtmosphereTip.text = result.atmosphereRepayStatusTip + "\u4e0d\u7528\u8fd8"
                    val spannableTextBuilder = SpannableTextBuilder(activity.binding.tvAtmosphereTip, true)
                    spannableTextBuilder.textSize = 22.0f
                    // In this form the tip text itself is the coloured part, and it is followed by
                    // a different resource string than in the positive-amount branch.
                    spannableTextBuilder.appendSpan(
                        result.atmosphereRepayStatusTip ?: "",
                        ForegroundColorSpan(Color.parseColor("#029999"))
                    )
                    spannableTextBuilder.append(activity.getString(2131757125))
                    spannableTextBuilder.apply()
                }
                activity.binding.ivAtmosphereBackground.loadImageCompat(
                    result.atmosphereBackgroundImageUrl ?: "",
                    FinanceStageDialogActivityInitObserver31
                )
            } else {
                val billInstallmentFloatHeadLineShow = result.billInstallmentFloatHeadLineShow
                // The headline replaces the amount only when the test flag is on and the headline
                // has text; otherwise the formatted installmentable amount goes through
                // setPriceText.
                if (billInstallmentFloatTestShow && !billInstallmentFloatHeadLineShow.isNullOrEmpty()) {
                    val spannableTextBuilder = SpannableTextBuilder(activity.binding.tvAmount, true)
                    spannableTextBuilder.textSize = 22.0f
                    spannableTextBuilder.append(result.billInstallmentFloatHeadLineShow)
                    spannableTextBuilder.apply()
                } else {
                    activity.binding.tvAmount.setPriceText(22, 32, FsStringUtils.formatMoney(result.installmentableAmount))
                }
                // Visibility and text are set together, so a null or empty tip both hides the view
                // and clears its text.
                activity.binding.tvPrompt.visibility =
                    if (!result.promptTip.isNullOrEmpty()) View.VISIBLE else View.GONE
                activity.binding.tvPrompt.text = result.promptTip ?: ""
                activity.binding.tvTopTip.text = result.topTip ?: ""
                activity.binding.topTipContainer.visibility =
                    if (!result.topTip.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
