/*
 * Lists verification methods as text rows, one per VerPolicyModel, each showing its policyDesc.
 * createItemHolder inflates the row and checks that tvName is present before creating the view
 * binding, and VerifyWayViewHolder writes the description on each bind.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsVerifyWayBinding
import com.torveria.duapp.modules.financialstagesdk.model.account.VerPolicyModel

/**
 * @Description 认证方式列表
 */
class VerifyWayAdapter : DuDelegateInnerAdapter<VerPolicyModel>() {

    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<VerPolicyModel> {
        val view = LayoutInflater.from(parent.context).inflate(2131493603, parent, false)
        // A layout without tvName fails at holder creation, with the resource name of tvName in
        // the message.
        val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tvName)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvName)
            )
        val binding = ItemFsVerifyWayBinding.bind(view)
        return VerifyWayViewHolder(binding)
    }

    class VerifyWayViewHolder(val binding: ItemFsVerifyWayBinding) : DuViewHolder<VerPolicyModel>(binding.root) {
        override fun bind(position: Int, data: VerPolicyModel) {
            val item = data
            // This runs on every rebind, so a recycled row always shows the current item's
            // description.
            binding.tvName.text = item.policyDesc
        }
    }
}
