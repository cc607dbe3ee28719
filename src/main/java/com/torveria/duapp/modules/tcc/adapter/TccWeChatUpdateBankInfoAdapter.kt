/*
 * Reuses the replace-record row to list BankInfo entries: the date line shows modifyTime and the
 * account line a formatted bank label.
 */
package com.torveria.duapp.modules.tcc.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.tcc.R
import com.torveria.duapp.modules.tcc.databinding.ItemReplaceRecordBinding
import com.torveria.duapp.modules.tcc.model.BankInfo

class TccWeChatUpdateBankInfoAdapter : DuDelegateInnerAdapter<BankInfo>() {

    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<BankInfo> {
        return TccWeChatUpdateBankInfoViewHolder(ItemReplaceRecordBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    inner class TccWeChatUpdateBankInfoViewHolder constructor(
        val binding: ItemReplaceRecordBinding
    ) : DuViewHolder<BankInfo>(binding.rootLayout) {
        override fun bind(position: Int, data: BankInfo?) {
            data as BankInfo
            binding.apply {
                dateText.text = data.modifyTime
                // For bank name "Bank A" and tail "1234" this gives "Bank A (" plus the account
                // label plus "1234)"; a null tail leaves only the label inside the parentheses,
                // while a null bank name prints as "null".
                val bankInfo = String.format(
                    "%s (" + getStringRes(R.string.tcc_account) + "%s)",
                    data.bankName,
                    data.tailCardNo ?: ""
                )
                accountText.text = bankInfo
            }

        }
    }
}
