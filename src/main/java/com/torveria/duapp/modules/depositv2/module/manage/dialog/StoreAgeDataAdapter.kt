/*
 * Shows Detail rows in a list. createItemHolder inflates the row layout and wraps it in
 * StoreAgeDataViewHolder. The holder binds LayoutStoreDataBinding to that view once, and bindData
 * copies one Detail's fields into it.
 */
package com.torveria.duapp.modules.depositv2.module.manage.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.deposit.databinding.LayoutStoreDataBinding
import com.torveria.duapp.modules.depositv2.module.manage.model.Detail

class StoreAgeDataAdapter : DuDelegateInnerAdapter<Detail>() {
    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<Detail> {
        // Because the parent is null, the row root's layout_* attributes are not applied when it
        // is inflated.
        val view = LayoutInflater.from(parent.context).inflate(2131494276, null, false)
        return StoreAgeDataViewHolder(LayoutStoreDataBinding.bind(view).root)
    }

    class StoreAgeDataViewHolder(val view: View) : DuViewHolder<Detail>(view) {
        val binding = LayoutStoreDataBinding.bind(view)

        override fun bindData(position: Int, data: Detail) {
            binding.apply {
                tvInfoStart.text = data.skuProp
                // A label is placed before the quantity, so a skuQuantity of 3 is shown as the
                // label followed by "3".
                tvInfoMid.text = "数量x" + data.skuQuantity
                tvInfoEnd.text = data.showTime
                // Both branches set visibility because holders are recycled, and a hidden row must
                // not keep an earlier row's visible deadline; an empty string is still shown.
                if (data.showExpireDate != null) {
                    tvInfoDeadline.text = data.showExpireDate
                    tvInfoDeadline.visibility = View.VISIBLE
                } else {
                    tvInfoDeadline.visibility = View.GONE
                }
            }


        }
    }

}
