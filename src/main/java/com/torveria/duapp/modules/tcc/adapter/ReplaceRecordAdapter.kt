/*
 * Renders account-change records: createItemHolder inflates an ItemReplaceRecordBinding row, and
 * the inner holder writes each record's apply date and account into it.
 */
package com.torveria.duapp.modules.tcc.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.tcc.databinding.ItemReplaceRecordBinding
import com.torveria.duapp.modules.tcc.model.ReplaceRecordModel

/**
 * 支付宝账号修改记录
 */
class ReplaceRecordAdapter : DuDelegateInnerAdapter<ReplaceRecordModel>() {

    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<ReplaceRecordModel> {
        return ReplaceRecordHolder(
            ItemReplaceRecordBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    inner class ReplaceRecordHolder(
        val binding: ItemReplaceRecordBinding): DuViewHolder<ReplaceRecordModel>(binding.rootLayout){
        override fun bind(position: Int, data: ReplaceRecordModel?) {
            // A null record fails this cast with an exception, so the base must always pass real
            // data here.
            data as ReplaceRecordModel
            binding.apply {
                // Null fields show as empty text rather than the word null.
                dateText.text = data.applyDate ?: ""
                accountText.text = data.alipayAccount ?: ""
            }
        }
    }
}
