/*
 * Centers the indicator of the bill's amount-increase view under the midpoint of the anchor view
 * by setting its left margin from both widths as they are when run.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import android.view.ViewGroup

class AmountIncreaseRunnable (val viewHolder: AmountDetailBillViewHolder): Runnable{
    override fun run() {
        val amountIncreaseView = viewHolder.binding.billAmountIncreaseView
        val param = amountIncreaseView.binding.indicatorView.layoutParams as ViewGroup.MarginLayoutParams
        val center: Int = (viewHolder.binding.anchorView.width * 0.5).toInt()
        // Example: a 200px anchor and a 20px indicator give a center of 100 and a left margin of
        // 90.
        param.leftMargin = center - amountIncreaseView.binding.indicatorView.width / 2
        amountIncreaseView.binding.indicatorView.layoutParams = param
    }
}
