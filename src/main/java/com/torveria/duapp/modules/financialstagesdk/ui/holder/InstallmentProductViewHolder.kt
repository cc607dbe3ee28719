/*
 * Holds the installment product row binding and declares VIEW_TYPE 0, plus a nullable
 * InstallmentResult field that other code sets and reads; nothing here fills the binding.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsInstallmentProductBinding
import com.torveria.duapp.modules.financialstagesdk.model.InstallmentResult

class InstallmentProductViewHolder(val binding: ItemFsInstallmentProductBinding) : RecyclerView.ViewHolder(binding.root) {

    var result: InstallmentResult? = null

    companion object {
        const val VIEW_TYPE = 0
    }
}
