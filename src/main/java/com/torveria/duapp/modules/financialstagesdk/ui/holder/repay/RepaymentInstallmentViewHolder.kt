/*
 * Binds the installment option row and its nested list of period choices. The row shows the amount
 * that can be split, a checkbox, and a summary of the chosen period. The fee line shows the
 * discounted per-period fee, with the original fee struck through when it is higher. The view
 * object shares state with this holder: it stores the bound model, picks the toggle label from
 * showInstallmentPlan, and uses its resumed flag to send the benefit tracking only once. Click and
 * toggle listeners are built from the view, and the click listener also holds the model. Period
 * choices go to binding.periodsAdapter as RepaymentPeriodsModel items.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder.repay

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import androidx.core.view.isVisible
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentInstallmentCalListItemModel
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentItemModel
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentPeriodsModel
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentInstallmentView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentInstallmentClickListener
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentInstallmentToggleListener
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import app.resource.ResourceStrings

internal class RepaymentInstallmentViewHolder(
    val binding: RepaymentInstallmentView
) : BaseRepaymentViewHolder(binding) {

    override fun onBind(pos: Int, item: RepaymentItemModel) {
        val installment = item.installmentInfo
        if (installment != null) {
            // The view keeps the model from the latest bind.
            binding.installmentModel = installment
            binding.binding.tvInstallmentableAmount.text = FsStringUtils.formatMoney(installment.installmentableAmount)
            //不是唯一的才显示
            binding.binding.cbInstallment.isVisible =
                installment.isOnlyInstallment.not()
            // The checkbox is checked whenever installment is the only option, even while it is
            // hidden and isSelected is false.
            binding.binding.cbInstallment.isChecked =
                installment.isOnlyInstallment || installment.isSelected
            binding.binding.layoutInstallmentSelect.setOnClickListener(
                RepaymentInstallmentClickListener(
                    binding,
                    installment
                )
            )
            // Uses the cal item whose terms equal currentSelectedPeriods. If none matches, for
            // example 12 is selected but only 3 and 6 are offered, the first item is used instead.
            // A null or empty calList gives null, and the periods text is then only the suffix.
            val periodsModel =
                installment.calList?.find {
                    it.terms == installment.currentSelectedPeriods
                } ?: installment.calList?.firstOrNull()
            binding.binding.tvPeriods.text =
                periodsModel?.terms?.toString().orEmpty() + ResourceStrings.getString(R.string.finance_installment_plan_period)
            binding.binding.tvPerPeriodAmount.text =
                "${ResourceStrings.getString(R.string.finance_install_price)}${periodsModel?.perPeriodDueAmount?.let { FsStringUtils.formatMoney(it) }}"
            binding.binding.tvPerPeriodFee.text =
                "${ResourceStrings.getString(R.string.finance_install_count)}${periodsModel?.perPeriodDueFeeAmount?.let { FsStringUtils.formatMoney(it) }}"
            // Shows the label plus the discounted fee. For example, with a discounted fee of 500
            // and an original of 1000, the text is the label, formatted 500, a space, then
            // formatted 1000 struck through.
            binding.binding.tvPerPeriodFee.text = SpannableStringBuilder()
                .append(
                    ResourceStrings.getString(R.string.finance_install_count) +
                            periodsModel?.duePerPeriodDueFeeAmount?.let { FsStringUtils.formatMoney(it) }.orEmpty()
                )
                .apply {
                    // Missing amounts count as 0L for this comparison only.
                    val discountPerPeriodDueFeeAmount = periodsModel?.duePerPeriodDueFeeAmount ?: 0L
                    val perPeriodDueFeeAmount = periodsModel?.perPeriodDueFeeAmount ?: 0L
                    if (perPeriodDueFeeAmount > discountPerPeriodDueFeeAmount) {
                        append(" ")
                        val span = StrikethroughSpan()
                        // The start index is taken before appending, so the strike covers only the
                        // original amount and not the space.
                        val start = length
                        append(periodsModel?.perPeriodDueFeeAmount?.let { FsStringUtils.formatMoney(it) }.toString())
                        setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        append("")
                    }
                }
                .run { SpannedString.valueOf(this) }
            // The label reads "collapse" while the view is showing the plan, and "detail"
            // otherwise.
            binding.binding.tvDetailToggle.text = binding.context.getString(
                if (binding.showInstallmentPlan) {
                    R.string.finance_installment_collapse_detail
                } else {
                    R.string.finance_installment_detail
                }
            )
            // A null terms value becomes 0 periods. Every item whose terms equal
            // currentSelectedPeriods is marked as selected.
            val invoke = { it: RepaymentInstallmentCalListItemModel ->
                RepaymentPeriodsModel(
                    periods = it.terms ?: 0,
                    isSelected = it.terms == installment.currentSelectedPeriods,
                    installmentBenefitDesc = it.discountInfo?.display
                )
            }
            // Everything below runs only when calList is non-null. Otherwise the adapter items,
            // period layout, toggle listener and benefit text keep their earlier state.
            installment.calList?.let { calList ->
                binding.periodsAdapter.setItems(calList.map(transform = invoke))
                // The period chooser is visible only while installment is selected.
                binding.binding.layoutPeriods.isVisible =
                    installment.isSelected
                binding.binding.layoutDetailToggle.setOnClickListener(
                    RepaymentInstallmentToggleListener(
                        binding
                    )
                )
                binding.binding.tvBenefitDesc.text = installment.installmentBenefitDesc ?: ""
                binding.binding.tvBenefitDesc.isVisible =
                    installment.installmentBenefitDesc.isNullOrEmpty().not()
                // Benefit tracking runs on the first bind that has a calList for this view. Later
                // binds skip it while resumed stays true.
                if (binding.resumed.not()) {
                    binding.trackInstallmentBenefit()
                    binding.resumed = true
                }
            }
        }
    }
}
