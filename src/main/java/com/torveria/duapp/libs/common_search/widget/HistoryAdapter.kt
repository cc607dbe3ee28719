/*
 * Shows saved HistoryMobile records as rows of item_recharge_history_mobile. The adapter inflates
 * each row, and its inner holder looks up the two text views once, when it is built, then fills
 * them from each item on bind.
 */
package com.torveria.duapp.libs.common_search.widget

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.inflate
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.libs.common_search.model.HistoryMobile
import com.torveria.duapp.libs.du_common_search.databinding.ItemRechargeHistoryMobileBinding

class HistoryAdapter : DuDelegateInnerAdapter<HistoryMobile>(){
    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): DuViewHolder<HistoryMobile> {
        return HistoryViewHolder(
            parent.inflate(R.layout.item_recharge_history_mobile, false)
        )
    }

    inner class HistoryViewHolder(itemView: View):DuViewHolder<HistoryMobile>(itemView){
        val binding: ItemRechargeHistoryMobileBinding

        init {
            // Each lookup throws a NullPointerException naming the missing id, so a layout without
            // tv_mobile or tv_mobile_info fails when the holder is created rather than on bind.
            val mobileText = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_mobile)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_mobile)
                )
            val mobileInfoText = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_mobile_info)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_mobile_info)
                )
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            binding = ItemRechargeHistoryMobileBinding(itemView as ConstraintLayout, mobileText, mobileInfoText)
        }

        override fun onBind(
            position: Int,
            item: HistoryMobile
        ) {
            // A null mobile sets the text to null, which clears any number left from a recycled
            // row.
            binding.mobileText.text = item.mobile?.let { MobileEditText.PhoneNumberFormatter.formatMobile(it) }
            // Province and mobileISP are joined with no separator, and a null field prints as
            // "null".
            binding.dateText.text = "${item.province}${item.mobileISP}"
        }
    }

}
