/*
 * Row holder that binds no BillItem data: it returns rootView as its container and shows the
 * inflated layout unchanged.
 */
package com.torveria.duapp.modules.tcc.holder

import android.view.View
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.tcc.model.BillItem

class BillEmptyViewHolder(@JvmField val rootView: View) :
    DuViewHolder<BillItem>(rootView) {

    override fun getContainerView(): View {
        return rootView
    }

    override fun bind(position: Int, data: BillItem) {

    }
}
