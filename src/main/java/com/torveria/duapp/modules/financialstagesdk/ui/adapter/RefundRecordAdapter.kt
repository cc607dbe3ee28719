/*
 * Lists refund records. createItemHolder inflates the refund row, confirms that its five required
 * children exist, and only then creates the binding. RefundRecordViewHolder.onBind fills in the
 * status text, formatted amount, formatted date and an optional description from a RefundInfo. The
 * description color depends on refundStatus, and taps go to a RefundRecordClickListener built from
 * the holder and the bound record.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsRefundListBinding
import com.torveria.duapp.modules.financialstagesdk.model.RefundInfo

class RefundRecordAdapter : DuDelegateInnerAdapter<RefundInfo>() {
    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<RefundInfo> {
        val view = LayoutInflater.from(parent.context).inflate(2131493594, parent, false)
        // The lookups stop at the first null. missingId then holds that child's id, so only the
        // first absent view is reported.
        var missingId = R.id.img_arrow
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.img_arrow) != null) {
            missingId = R.id.tv_refund_amount
            val tvRefundAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_refund_amount)
            if (tvRefundAmount != null) {
                missingId = R.id.tvRefundDesc
                val tvRefundDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tvRefundDesc)
                if (tvRefundDesc != null) {
                    missingId = R.id.tv_refund_time
                    val tvRefundTime = ViewBindings.findChildViewById<TextView>(view, R.id.tv_refund_time)
                    if (tvRefundTime != null) {
                        missingId = R.id.tv_refund_type
                        val tvRefundType = ViewBindings.findChildViewById<TextView>(view, R.id.tv_refund_type)
                        if (tvRefundType != null) {
                            return RefundRecordViewHolder(
                                ItemFsRefundListBinding.bind(view)
                            )
                        }
                    }
                }
            }
        }
        // Any missing required child fails here, when the holder is created, so a layout that does
        // not match never reaches onBind.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class RefundRecordViewHolder(val binding: ItemFsRefundListBinding) : DuViewHolder<RefundInfo>(binding.root) {
        override fun onBind(i: Int, refundInfo: RefundInfo) {
            // A null status description shows as empty text.
            binding.tvRefundType.text = refundInfo.refundStatusDesc ?: ""
            // Formatting with "%s" turns a null formatted amount into the text "null".
            binding.tvRefundAmount.text =
                String.format(
                    "%s",
                    refundInfo.getFormattedRefundAmt()
                )
            binding.tvRefundTime.text = refundInfo.getFormattedRefundDate()
            // A null or empty refundDesc hides the description. Otherwise the description is shown
            // with that text.
            if (TextUtils.isEmpty(refundInfo.refundDesc)) {
                binding.tvRefundDesc.visibility = View.GONE
            } else {
                binding.tvRefundDesc.visibility = View.VISIBLE
                binding.tvRefundDesc.text = refundInfo.refundDesc ?: ""
            }
            // The color is applied even when the description is hidden. refundStatus 3 selects one
            // color resource, and every other status, including a null one, selects the other.
            binding.tvRefundDesc.setTextColor(
                ContextCompat.getColor(
                    binding.tvRefundDesc.context,
                    if (refundInfo.refundStatus == 3) 2131100314 else 2131100328
                )
            )
            // Rebinding replaces the listener, so a recycled row always acts on the record it
            // currently shows.
            itemView.setOnClickListener(RefundRecordClickListener(this, refundInfo))
        }

        companion object {
            const val DEFAULT_INDEX: Int = 0
        }
    }
}
