/*
 * Shows one card per FeeItem in a recycler list. createItemHolder inflates the card layout and
 * wraps it in a FeeInfoListViewHolder. onBind fills the title, description, stock code and
 * formatted total. It also rebuilds the fee-row container, adding one inflated row for each entry
 * in item.fees.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.melnetec.seller.R
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.deposit.databinding.LayoutDialogFeeInfoListBinding
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.FeeItem

class FeeInfoListAdapter: DuDelegateInnerAdapter<FeeItem>() {
    /**
     * Keeps a binding to the card layout so onBind can set its views directly on every rebind.
     */
    class FeeInfoListViewHolder(val rootView: View): DuViewHolder<FeeItem>(rootView) {
        val binding = LayoutDialogFeeInfoListBinding.bind(rootView)
        override fun onBind(position: Int, item: FeeItem) {
            binding.title.text = item.title
            binding.desc.text = item.desc
            binding.stockCode.text = "库存编号：${item.uniqueCode.orEmpty()}"
            // Holders are recycled, so rows from the previously bound item are removed first;
            // otherwise fee rows would pile up across binds.
            binding.feeContainer.removeAllViews()
            // Null or empty fees leave the container empty, while the total is still shown.
            item.fees?.forEach { feeItem->
                val view = LayoutInflater.from(itemView.context).inflate(2131493889, null, false)
                val fee = view.requireChildView<TextView>(R.id.fee)
                val feeName = view.requireChildView<TextView>(R.id.feeName)
                view.requireChildView<IconFontTextView>(R.id.iconFee)
                val oriFee = view.requireChildView<TextView>(R.id.ori_fee)
                val tvNum = view.requireChildView<TextView>(R.id.tvNum)
                // The cast throws a ClassCastException if the inflated row's root is not a
                // ConstraintLayout.
                binding.feeContainer.addView(view as ConstraintLayout)
                feeName.text = feeItem.name
                // The amount is formatted with the "0.00" pattern and prefixed with a yen sign, so
                // each row shows a currency amount.
                fee.text = "¥${PriceFormatter.formatAmount(feeItem.feeAmount, "0.00", true)}"
                // Each fee row shows only its name and amount; the original-fee and count views
                // stay hidden.
                oriFee.visibility = View.GONE
                fee.setTextColor(Color.parseColor("#14151A"))
                tvNum.visibility = View.GONE
            }
            // The card total is formatted with the same "0.00" pattern as the individual fee rows.
            val fee =
                PriceFormatter.formatAmount(item.totalFeeAmount, "0.00", true)
            binding.totalFee.setAmountText(13, 18, fee)
        }

        // Looks up a required child of an inflated fee row, failing like a generated view binding would
        private fun <T : View> View.requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<FeeItem> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_dialog_fee_info_list, parent, false)
        return FeeInfoListViewHolder(LayoutDialogFeeInfoListBinding.bind(view).root)
    }
}
