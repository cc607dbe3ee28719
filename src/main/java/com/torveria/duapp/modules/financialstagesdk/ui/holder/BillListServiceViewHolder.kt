/*
 * Exposes the bill detail service row's binding to its adapter and adds no behavior of its own.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsBillDetailListServiceBinding

class BillListServiceViewHolder(
    val binding: ItemFsBillDetailListServiceBinding,
) : RecyclerView.ViewHolder(binding.root)
