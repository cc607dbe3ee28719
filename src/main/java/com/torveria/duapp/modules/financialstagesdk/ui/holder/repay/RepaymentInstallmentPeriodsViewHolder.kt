/*
 * Binds one selectable installment-period choice in the nested period list. The holder extends
 * DuViewHolder directly, so it gets no onExposure calls. isSelected sets both the container's
 * selected state and a bold label. A click is handled by a PeriodsClickListener that holds this
 * view and the item.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder.repay

import android.graphics.Typeface
import androidx.core.view.isVisible
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentPeriodsModel
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentInstallmentPeriodsView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.PeriodsClickListener
import app.resource.ResourceStrings

internal class RepaymentInstallmentPeriodsViewHolder(
    val binding: RepaymentInstallmentPeriodsView
) : DuViewHolder<RepaymentPeriodsModel>(binding) {

    override fun onBind(pos: Int, item: RepaymentPeriodsModel) {
        binding.binding.layoutPeriods.isSelected = item.isSelected

        // Builds the label as the plan string, then the period count, then the period suffix. With
        // periods 6 this gives plan text, then "6", then the suffix.
        binding.binding.tvPeriods.text = ResourceStrings.getString(R.string.finance_installment_plan) +
                item.periods + ResourceStrings.getString(R.string.finance_installment_plan_period)
        binding.binding.tvPeriods.typeface = if (item.isSelected) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        // The listener is rebuilt on every bind, so a recycled holder acts on the item it now
        // shows.
        binding.binding.layoutPeriods.setOnClickListener(
            PeriodsClickListener(
                binding, item
            )
        )

        // A null or empty description sets the text to "" and hides the view, so no earlier text
        // stays visible.
        binding.binding.tvBenefitDesc.apply {
            text = item.installmentBenefitDesc ?: ""
            isVisible = item.installmentBenefitDesc.isNullOrEmpty().not()
        }
    }
}
