/*
 * Renders a cash bill detail response into the views of CashBillDetailActivity once the loading
 * request succeeds. onSuccess passes the model to the superclass first. If the model is null, it
 * shows the empty placeholder and stops; otherwise it fills the channel, signed amount and status
 * views. It then clears llContent and rebuilds it in a fixed order through activity.addItemRow:
 * the flow notice row, an optional progress block built from withdrawProcessNodes, then the payee
 * account, completion time, apply time, order number and remark rows. missingView supplies the
 * exception thrown whenever an inflated layout lacks a required child.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.melnetec.seller.R
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants
import com.torveria.duapp.modules.du_mall_account.databinding.ItemCashBillDetailProgressBinding
import com.torveria.duapp.modules.du_mall_account.model.CashBillDetailModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CashBillDetailCallback(private val activity: CashBillDetailActivity) :
    LoadingRequestCallback<CashBillDetailModel>(activity, true) {
    override fun onSuccess(data: CashBillDetailModel?) {
        val bill = data as CashBillDetailModel?
        super.onSuccess(bill)
        if (bill == null) {
            // A null model shows the empty placeholder and returns before any other view is
            // touched, so values from an earlier success stay on screen.
            activity.binding.placeholderLayout.showEmpty(content = getStringRes(2131756000))
            return
        }
        activity.binding.tvReceivedChannel.text = bill.receivedChannelDesc.orEmpty()
        // amount is read as hundredths: movePointLeft(2) shifts the decimal point exactly, so
        // 123456 becomes 1234.56.
        val value = BigDecimal.valueOf(bill.amount).movePointLeft(2)
        // The pattern groups thousands and keeps at most two decimals, dropping trailing zeros:
        // 1234.56 prints as 1,234.56, 1234.50 as 1,234.5 and 100.00 as 100. Locale.CHINA symbols
        // fix the grouping separator as a comma and the decimal point as a dot.
        val intPattern = DecimalFormat(",##0.##", DecimalFormatSymbols(Locale.CHINA)).format(value)
        activity.binding.tvAmount.text =
            if (bill.amountMode == 1) {
                String.format("+%s", intPattern)
            } else {
                String.format("-%s", intPattern)
            }
        activity.binding.tvStatus.text = bill.statusDesc.orEmpty()
        val color =
            if (bill.status == MallAccountConstants.BillStatus.FAILED.status) ContextCompat.getColor(activity, 2131099875) else ContextCompat.getColor(activity, 2131099704)
        activity.binding.tvStatus.setTextColor(color)

        // Every row below is appended, so clearing first keeps a repeated success from stacking
        // duplicate rows.
        activity.binding.llContent.removeAllViews()
        activity.addItemRow(
            2131099704,
            getStringRes(2131756002),
            bill.flowNotice
        )

        // The progress block is added only for a non-null, non-empty list; otherwise the flow
        // notice row is followed directly by the payee row.
        val nodes = bill.withdrawProcessNodes
        if (!nodes.isNullOrEmpty()) {
            val progressView = LayoutInflater.from(activity)
                .inflate(2131493531, activity.binding.llContent, false)
            ViewBindings.findChildViewById<Guideline>(progressView, R.id.guideline)
                ?: throw missingView(progressView, R.id.guideline)
            // Each required child is resolved by id; a missing one throws missingView's
            // NullPointerException, which names the resource, right after inflation.
            val llProgressNode = ViewBindings.findChildViewById<LinearLayout>(progressView, R.id.llProgressNode)
                ?: throw missingView(progressView, R.id.llProgressNode)
            val tvItemProgressName = ViewBindings.findChildViewById<TextView>(progressView, R.id.tvItemProgressName)
                ?: throw missingView(progressView, R.id.tvItemProgressName)
            // The cast requires the inflated progress layout's root to be a ConstraintLayout.
            val binding = ItemCashBillDetailProgressBinding(
                progressView as ConstraintLayout, llProgressNode, tvItemProgressName
            )
            // One node view is inflated per node and appended in list order; because attachToRoot
            // is false, addView below is the only attach.
            nodes.forEachIndexed { index, node ->
                val nodeView = LayoutInflater.from(activity)
                    .inflate(2131493532, binding.llProgressNode, false)
                val bottomLineProgress = ViewBindings.findChildViewById<View>(nodeView, R.id.bottomLineProgress)
                    ?: throw missingView(nodeView, R.id.bottomLineProgress)
                val ivProgress = ViewBindings.findChildViewById<ImageView>(nodeView, R.id.ivProgress)
                    ?: throw missingView(nodeView, R.id.ivProgress)
                val topLineProgress = ViewBindings.findChildViewById<View>(nodeView, R.id.topLineProgress)
                    ?: throw missingView(nodeView, R.id.topLineProgress)
                val tvTime = ViewBindings.findChildViewById<TextView>(nodeView, R.id.tvTime)
                    ?: throw missingView(nodeView, R.id.tvTime)
                val tvTitle = ViewBindings.findChildViewById<TextView>(nodeView, R.id.tvTitle)
                    ?: throw missingView(nodeView, R.id.tvTitle)
                // A null or unknown icon style falls back to the same image as
                // balance_circle_line.
                val ivBg: Int = when (node.operatorNodeIconStyle) {
                    "balance_circle_round" -> 2131231421
                    "balance_circle_line" -> 2131231420
                    "balance_icon_check_line" -> 2131231422
                    "balance_icon_close_line" -> 2131231419
                    else -> 2131231420
                }
                ivProgress.setImageResource(ivBg)
                tvTitle.text = node.operatorNodeShowName.orEmpty()
                tvTime.text = node.operatorNodeBizTime.orEmpty()
                // A node with no time hides the time view instead of showing it blank.
                tvTime.visibility = if (!node.operatorNodeBizTime.isNullOrEmpty()) View.VISIBLE else View.GONE
                // Connector lines only join neighbours. With three nodes, index 0 shows only the
                // bottom line, 1 shows both, and 2 shows only the top; a single node shows
                // neither.
                topLineProgress.visibility = if (index != 0) View.VISIBLE else View.GONE
                bottomLineProgress.visibility = if (index != nodes.lastIndex) View.VISIBLE else View.GONE

                binding.llProgressNode.addView(nodeView as ConstraintLayout)
            }
            // The block is attached only after all nodes are in it, which places it between the
            // flow notice row and the payee row.
            activity.binding.llContent.addView(binding.root)
        }

        // Field values are passed through unchanged, so how a null value appears is decided by
        // addItemRow.
        activity.addItemRow(
            2131099704,
            getStringRes(2131756003),
            bill.payeeAccountMask
        )
        activity.addItemRow(
            2131099704,
            getStringRes(2131756004),
            bill.withdrawCompletedTime
        )
        activity.addItemRow(
            2131099704,
            getStringRes(2131756005),
            bill.withdrawApplyTime
        )
        activity.addItemRow(
            2131099704,
            getStringRes(2131756006),
            bill.withdrawOrderNo
        )
        // The remark row is the only row given the same first argument that colors a FAILED
        // status.
        activity.addItemRow(
            2131099875,
            getStringRes(2131756007),
            bill.remark
        )
    }

    // 布局中缺少必需子 View 时抛出的异常
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
