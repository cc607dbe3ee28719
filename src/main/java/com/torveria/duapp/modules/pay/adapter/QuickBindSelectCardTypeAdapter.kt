/*
 * Renders selectable card types for quick binding. Each row shows the type name and either a live
 * checkbox or, when the type is unsupported, a tip string and a checkbox held in its fixed colour.
 */
package com.torveria.duapp.modules.pay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.ItemPayQuickBindChoseBankTypeBinding
import com.torveria.duapp.modules.pay.model.QuickBindSelectCardTypeModel

class QuickBindSelectCardTypeAdapter() :
    DuDelegateInnerAdapter<QuickBindSelectCardTypeModel>() {

    class QuickBindSelectCardTypeViewHolder(val binding: ItemPayQuickBindChoseBankTypeBinding) :
        DuViewHolder<QuickBindSelectCardTypeModel>(binding.root) {
        override fun bindData(position: Int, item: QuickBindSelectCardTypeModel?) {
            val item = item!!
            binding.tvCardType.text = item.cardTypeName
            // Both branches write tvBankTip and the fixed-colour mode, so a recycled row never
            // keeps the other case's tip or locked checkbox.
            if (item.isSupport) {
                binding.tvBankTip.text = ""
                binding.checkbox.setFixedColorMode(false)
                // Only supported rows copy isChecked onto the checkbox. refreshDrawableState then
                // redraws it for the new state.
                binding.checkbox.setChecked(item.isChecked)
                binding.checkbox.refreshDrawableState()
            } else {
                binding.tvBankTip.text = getStringRes(R.string.du_pay_auto_gen_200)
                val checkBox = binding.checkbox
                // Reads the checkbox's current fixed colour and writes it back after enabling
                // fixed-colour mode, keeping that colour while the box is locked.
                val color = checkBox.getFixedColorRes();
                checkBox.setFixedColorMode(true)
                checkBox.setFixedColorRes(color)
                checkBox.refreshDrawableState()
            }
        }
    }

    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): DuViewHolder<QuickBindSelectCardTypeModel> {
        val binding = ItemPayQuickBindChoseBankTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return QuickBindSelectCardTypeViewHolder(binding)
    }
}
