/*
 * Holds the bottom partner row binding; its VIEW_TYPE is 0, the same constant value several other
 * holders here use.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsPartnerInfoBinding

/**
 * 底部合作方信息
 */
class BottomPartnerHolder(val binding: ItemFsPartnerInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
