/*
 * Plugs bank rows into the DuListSelectAdapter base; its one override wraps a newly inflated
 * bank-select row in a BankViewHolder for every view type, so all items share one layout.
 */
package com.torveria.duapp.modules.tcc.adapter

import android.view.ViewGroup
import com.torveria.duapp.common.extension.inflate
import com.torveria.duapp.common.recyclerview.adapter.DuListSelectAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.tcc.R
import com.torveria.duapp.modules.tcc.holder.BankViewHolder
import com.torveria.duapp.modules.tcc.model.BankInfo

/**
 * 银行的adapter
 */
class BankAdapter : DuListSelectAdapter<BankInfo>() {
    override fun createHolder(parent: ViewGroup, viewType: Int): DuViewHolder<BankInfo> {
        return BankViewHolder(parent.inflate(R.layout.layout_item_bank_select_view, false))
    }

}
