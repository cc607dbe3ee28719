/*
 * Shows a flat list of BillItem rows whose type field picks the row kind: 1 is a month header, 0 a
 * bill detail, and anything else an empty-state view. Callers fill the public items list, which
 * the adapter reads for count, type and binding, and month rows are reported to the pinned-header
 * base through isInvalidPosition. The compact flag swaps only the detail layout.
 */
package com.torveria.duapp.modules.tcc.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.extension.inflate
import com.torveria.duapp.common.widget.pinnedHeader.PinnedHeaderAdapter
import com.torveria.duapp.modules.tcc.R
import com.torveria.duapp.modules.tcc.holder.BillDetailViewHolder
import com.torveria.duapp.modules.tcc.holder.BillEmptyViewHolder
import com.torveria.duapp.modules.tcc.holder.BillMonthViewHolder
import com.torveria.duapp.modules.tcc.model.BillItem

class BillListAdapter constructor(
    val compact:Boolean = false
) :
    PinnedHeaderAdapter<RecyclerView.ViewHolder>() {

    /**
     * Filled and changed directly by callers, who must then notify the adapter themselves; nothing
     * here does.
     */
    @JvmField val items = arrayListOf<BillItem>()


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    // 月份标题(type 1)作为吸顶项
    override fun isInvalidPosition(position: Int): Boolean {
        return items[position].type == 1
    }

    // type 0: 账单明细, type 1: 月份标题, 其他: 空视图
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> BillMonthViewHolder(parent.inflate(R.layout.layout_item_bill_month, false))
            0 -> BillDetailViewHolder(parent.inflate(if (compact) R.layout.tcc_layout_item_bill_compact else R.layout.layout_item_bill_detail, false))
            else -> BillEmptyViewHolder(parent.inflate(R.layout.layout_bill_empty_view, false))
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows of any type other than 0 or 1 are left unbound and show their layout as inflated.
        if (getItemViewType(position) == 1) {

            (holder as BillMonthViewHolder).bindMonth(items[position])

        } else if (getItemViewType(position) == 0) {

            (holder as BillDetailViewHolder).bindDetail(items[position])

        }
    }
}
