/*
 * Lists MaVerPolicyModel entries as one-line rows. createItemHolder inflates the row and requires
 * the tvName child, throwing a NullPointerException with its resource name when it is absent, then
 * wraps it with the root ConstraintLayout in an ItemMallAccountVerifyWayBinding; bindData writes
 * policyDesc into the binding's label.
 */
package com.torveria.duapp.modules.du_mall_account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.du_mall_account.databinding.ItemMallAccountVerifyWayBinding
import com.torveria.duapp.modules.du_mall_account.model.MaVerPolicyModel

class MaVerifyWayAdapter : DuDelegateInnerAdapter<MaVerPolicyModel>() {
    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): DuViewHolder<MaVerPolicyModel> {
        val view = LayoutInflater.from(parent.context).inflate(2131493626, parent, false)
        val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tvName)
        if (tvName == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvName)
            )
        }
        val layout = view as ConstraintLayout
        return VerifyWayViewHolder(ItemMallAccountVerifyWayBinding(layout, tvName))
    }

    /**
     * The binding is a public val, so code holding this holder can reach the label directly.
     */
    class VerifyWayViewHolder(val binding: ItemMallAccountVerifyWayBinding) :
        DuViewHolder<MaVerPolicyModel>(binding.rootLayout) {
        override fun bindData(position: Int, model: MaVerPolicyModel) {
            // policyDesc replaces the label text on each bind, so a recycled row shows the current
            // entry's text.
            binding.label.text = model.policyDesc
        }

    }
}
