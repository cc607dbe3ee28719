/*
 * Holds the installment header row binding and declares VIEW_TYPE 0, plus a nullable
 * InstallmentResult that other code assigns and that stays null until then.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsInstallmentHeaderBinding
import com.torveria.duapp.modules.financialstagesdk.model.InstallmentResult

class InstallmentHeaderViewHolder(val binding: ItemFsInstallmentHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * 当前填充过的数据
     */
    var data: InstallmentResult? = null
}
