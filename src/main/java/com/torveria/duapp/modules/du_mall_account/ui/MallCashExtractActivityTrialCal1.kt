/*
 * Renders a trial tax calculation into the activity's tax section and stores the model in
 * taxCalModel. It shows the section and sets the title and estimated amount. It then rebuilds the
 * rows, with one per item and a last tip row when bottomTip is present.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.view.View
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.modules.du_mall_account.model.TaxCalModel
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

internal class MallCashExtractActivityTrialCal1(val activity: MallCashExtractActivity) : suspend (TaxCalModel) -> Unit {
    override suspend fun invoke(it: TaxCalModel) {
        activity.apply {
            taxCalModel = it
            binding.taxLayout.visibility = View.VISIBLE
            binding.titleTextView.text = it.title.orEmpty()
            // Amounts are in fen, so 123456 becomes 1234.56 and prints "1,234.56", while 100
            // prints "1" because ".##" drops zero decimals. Locale.CHINA fixes the separators.
            binding.amountTextView.text = DecimalFormat(",##0.##", DecimalFormatSymbols(Locale.CHINA))
                .format(BigDecimal.valueOf(it.estimatedAmount).movePointLeft(2))
            // Old rows are removed first so a repeated trial does not add to the earlier rows.
            binding.taxContainer.removeAllViews()
            it.items.orEmpty().forEach {
                inflateTaxItemBinding().apply {
                    firstTextView.text = it.title
                    secondTextView.text = DecimalFormat(",##0.##", DecimalFormatSymbols(Locale.CHINA))
                        .format(BigDecimal.valueOf(it.amount).movePointLeft(2))
                    // The tip icon shows only for items with showTip, and its click handler gets
                    // this item.
                    imageView.visibility = if (it.showTip) View.VISIBLE else View.GONE
                    imageView.setClickListener(MallCashExtractActivityAddNormalDetailView11(it, activity))
                    binding.taxContainer.addView(this.root)
                }
            }
            if (!it.bottomTip.isNullOrEmpty()) {
                // The bottom tip row reuses the item layout with an empty amount and no icon.
                inflateTaxItemBinding().apply {
                    firstTextView.text = it.bottomTip ?: ""
                    secondTextView.text = ""
                    imageView.visibility = View.GONE
                    binding.taxContainer.addView(this.root)
                }
            }
        }
    }
}
