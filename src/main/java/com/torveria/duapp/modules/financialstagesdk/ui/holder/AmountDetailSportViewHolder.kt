/*
 * Holds the binding and item context for a row whose content is filled by other code.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsAmountDetailSportBinding

class AmountDetailSportViewHolder(val binding: ItemFsAmountDetailSportBinding) : RecyclerView.ViewHolder(binding.root) {

    val context = itemView.context

}
