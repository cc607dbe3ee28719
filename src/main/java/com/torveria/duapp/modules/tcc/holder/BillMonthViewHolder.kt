/*
 * Binds a month header row for the bill list from the item's billMonthIncomeModel: a month label
 * and a monthly income line, plus click and touch listeners on the month area. bind delegates to
 * bindMonth, which looks up its views on each call and returns early when the income model is
 * null.
 */
package com.torveria.duapp.modules.tcc.holder

import android.view.View
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.rn.mini.MiniOptionClickListener
import com.torveria.duapp.modules.tcc.model.BillItem
import configutil.ConfigFormatter
import ss.BillMonthTouchListener

class BillMonthViewHolder(@JvmField val rootView: View) :
    DuViewHolder<BillItem>(rootView) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun getContainerView(): View {
        return rootView
    }

    override fun bind(position: Int, data: BillItem) {

        bindMonth(data)

    }

    fun bindMonth(item: BillItem) {

        // The !! assertions make binding throw if the layout lacks any of these three views.
        val tvAmount: TextView = rootView.findViewById<TextView>(R.id.tvAmount)!!
        val llMonth: View = rootView.findViewById<View>(R.id.llMonth)!!
        val tvMonth: TextView = rootView.findViewById<TextView>(R.id.tvMonth)!!

        val billMonthIncomeModel = item.billMonthIncomeModel

        if (billMonthIncomeModel == null) {
            return
        }

        // A null month leaves tvMonth empty.
        tvMonth.text = ""
        billMonthIncomeModel.month?.let {
            // Label choice: the current month uses its own string, other months of this year show
            // the month plus the month label, and older months add the year and year label in
            // front.
            tvMonth.text = when {
                it.currentMonthFlag == true -> getStringRes(R.string.tcc_merchant_month_current_month)
                it.currentYearFlag == true && it.currentMonthFlag != true -> ConfigFormatter.concat(it.month, getStringRes(R.string.du_mall_month))
                else -> "${it.year}${getStringRes(R.string.du_mall_year)}${it.month}${getStringRes(R.string.du_mall_month)}"
            }
        }

        tvAmount.text =
            "${getStringRes(R.string.tcc_merchant_this_month_income)}¥${StringUtils.formatAmount(billMonthIncomeModel.monthlyAmount ?: 0L)}(${getStringRes(R.string.tcc_merchant_calculate)}${billMonthIncomeModel.lastSummaryTime ?: ""})"

        // The income line is built even when hidden; a null or zero amount hides it.
        tvAmount.visibility =if ((billMonthIncomeModel.monthlyAmount ?: 0L) > 0L) View.VISIBLE else View.GONE

        llMonth.setOnClickListener(MiniOptionClickListener(item, 1))
        llMonth.setOnTouchListener(BillMonthTouchListener(llMonth))
    }

}
