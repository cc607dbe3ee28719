/*
 * Binds one bill line item from billDetailModel to a list row: a title, a status or settlement
 * line, a signed amount and an optional repayment note. bind delegates to bindDetail, which looks
 * up its views on every call. Settlement status drives the date line, the amount color and the
 * sign, while order status only toggles a strike-through line.
 */
package com.torveria.duapp.modules.tcc.holder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.common.utils.SpannableTextBuilder
import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.modules.tcc.MerchantConstants.BillOrderStatus
import com.torveria.duapp.modules.tcc.MerchantConstants.BillSettleStatus
import com.torveria.duapp.modules.tcc.model.BillItem
import com.torveria.duapp.modules.rn.mini.MiniOptionClickListener

class BillDetailViewHolder(@JvmField val rootView: View) :
    DuViewHolder<BillItem>(rootView) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun getContainerView(): View {
        return rootView
    }

    override fun bind(position: Int, data: BillItem) {
        bindDetail(data)
    }

    fun bindDetail(item: BillItem) {

        val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle)
        val tvDate = rootView.findViewById<TextView>(R.id.tvDate)
        val tvUnit = rootView.findViewById<TextView>(R.id.tvUnit)
        val tvAmount = rootView.findViewById<TextView>(R.id.tvAmount)

        val vDeleteLine = rootView.findViewById<View>(R.id.v_delete_line)
        val tvDesc = rootView.findViewById<TextView>(R.id.tvDesc)

        val billDetailModel = item.billDetailModel

        // Returning here also skips the click listener, so a row without detail data gets no click
        // handler from this call.
        if (billDetailModel == null) return

        tvTitle.text = billDetailModel.skuTitle ?: ""

        rootView.setOnClickListener(MiniOptionClickListener(item, 1))

        // The color is reset first because only the failure branch sets its own color; otherwise a
        // recycled row could keep the failure color.
        tvDate.setTextColor(Color.parseColor("#5a5f6d"))

        // Priority for the date line: a failure reason wins, then settled rows show settle time
        // and account, then the order status text, else the line is empty.
        if (!TextUtils.isEmpty(billDetailModel.stmtFailReason)) {
            tvDate.text = billDetailModel.stmtFailReason

            tvDate.setTextColor(Color.parseColor("#ff4657"))
        } else {
            if (billDetailModel.stmtStatus != null && billDetailModel.stmtStatus == BillSettleStatus.SETTLED.status) {
                ViewHelper.concatAndSetText(
                    billDetailModel.actualStmtTime ?: "",
                    "   ",
                    billDetailModel.stmtAccountCopy ?: "",
                    tvDate
                )

            } else {
                if (!TextUtils.isEmpty(billDetailModel.orderStatusCopy)) {
                    tvDate.text = billDetailModel.orderStatusCopy
                } else {
                    tvDate.text = ""
                }
            }
        }


        if (billDetailModel.stmtStatus != null && billDetailModel.stmtStatus!! == BillSettleStatus.SETTLED.status) {
            tvUnit.setTextColor(Color.parseColor("#16a5af"))
            tvAmount.setTextColor(Color.parseColor("#16a5af"))
        } else {
            tvUnit.setTextColor(Color.parseColor("#14151a"))
            tvAmount.setTextColor(Color.parseColor("#14151a"))
        }

        // The strike-through view shows only when the order status converts to the cancelled code;
        // a null status hides it.
        vDeleteLine.visibility = if (billDetailModel.orderStatus != null && billDetailModel.orderStatus!!.toInt() == BillOrderStatus.ORDER_CANCEL.status) View.VISIBLE else View.GONE

        // The amount is drawn at size 20 in wide bold, and a null amount is formatted as 0.
        val b3 = SpannableTextBuilder(tvAmount, true)
        b3.textSize = 20f //设置文字大小
        b3.appendSpan(
            StringUtils.formatAmount(billDetailModel.amount ?: 0L),
            SpannableTextBuilder.Spans.wideBold(
                itemView.context
            )
        ) //添加加粗文字
        b3.apply()


        val b2 = SpannableTextBuilder(tvUnit, true)
        b2.textSize = 14f //设置文字大小
        // Settled rows prefix the amount with a plus sign, so the unit reads +¥ instead of ¥.
        b2.appendSpan(
            if (billDetailModel.stmtStatus != null && billDetailModel.stmtStatus == BillSettleStatus.SETTLED.status) "+¥" else "¥",
            SpannableTextBuilder.Spans.wideBold(
                itemView.context
            )
        ) //添加加粗文字
        b2.apply()

        // TextUtils.isEmpty treats null and empty alike, so the note is hidden and cleared in
        // either case.
        tvDesc.visibility =
            if (TextUtils.isEmpty(billDetailModel.factoringRepaymentInfo)) View.GONE else View.VISIBLE
        tvDesc.text =
            if (TextUtils.isEmpty(billDetailModel.factoringRepaymentInfo)) "" else billDetailModel.factoringRepaymentInfo

    }
}
