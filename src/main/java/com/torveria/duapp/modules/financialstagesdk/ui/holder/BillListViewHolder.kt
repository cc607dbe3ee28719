/*
 * Holds the bill list row binding and declares VIEW_TYPE 0, the same value several other holders
 * here declare.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsBillDetailListBinding

class BillListViewHolder(val binding: ItemFsBillDetailListBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
