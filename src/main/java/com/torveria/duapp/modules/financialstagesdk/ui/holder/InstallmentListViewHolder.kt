/*
 * Exposes the installment list row binding to its adapter, with no state or behavior of its own.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsInstallmentListBinding

class InstallmentListViewHolder(val binding: ItemFsInstallmentListBinding) : RecyclerView.ViewHolder(binding.root)
