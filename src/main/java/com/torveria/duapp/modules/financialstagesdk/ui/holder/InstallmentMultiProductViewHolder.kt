/*
 * Holds the multi-product installment row binding and declares VIEW_TYPE 0, plus an OrderInfo
 * field that stays null until other code assigns it.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsInstallmentMultiProductBinding
import com.torveria.duapp.modules.financialstagesdk.model.OrderInfo

class InstallmentMultiProductViewHolder(val binding: ItemFsInstallmentMultiProductBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var orderInfo: OrderInfo? = null

    companion object {
        const val VIEW_TYPE = 0
    }
}
