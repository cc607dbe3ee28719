/*
 * Lists a year's bills, one row per OutBillsItem, each showing the month with its total repay
 * amount and a status line. The row at highlightIndex gets the highlight color, and other rows get
 * back the colors their holder recorded when created. billStatus and the actual repay amount pick
 * the status text, and each bind attaches a BillItemClickListener built from year and the bill.
 * Holders come from inflating the row layout and checking its three required children.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.resource.ResourceStrings
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsAllBillListBinding
import com.torveria.duapp.modules.financialstagesdk.model.OutBillsItem
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsIconFontTextView
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.getFormattedString

class AllBillAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val bills = ArrayList<OutBillsItem>()
    var highlightIndex: Int? = null
    /** The bills' year, set by AllBillActivity before it notifies; each row's click opens that year's bill. */
    var year: Int = 0

    override fun getItemCount() = bills.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val outBillsItem = bills[position]
        if (holder is BillViewHolder) {
            // A null highlightIndex falls back to 0, so the first row is highlighted by default.
            // An index past the end highlights no row.
            val index = highlightIndex ?: 0
            val redColor = ContextCompat.getColor(holder.itemView.context, 2131100270)
            with(holder.binding) {
                if (position == index) {
                    billMonth.setTextColor(redColor)
                    billState.setTextColor(redColor)
                } else {
                    // Restores the colors captured in the holder, so a recycled row that was once
                    // highlighted does not keep the highlight.
                    billMonth.setTextColor(holder.monthColors)
                    billState.setTextColor(holder.stateColors)
                }
                // A missing total repay amount shows as an empty string inside the formatted month
                // text.
                billMonth.text = getFormattedString(
                    billMonth.context,
                    2131757124,
                    outBillsItem.month,
                    outBillsItem.totalRepayAmount?.let { FsStringUtils.formatMoney(it) } ?: ""
                )

                billState.text = outBillsItem.billStatusDesc ?: ""

                if (outBillsItem.billStatus == 3) {
                    val repayAmount = ResourceStrings.getString(2131755421)
                    billState.text = "$repayAmount${outBillsItem.actualRepayAmount?.let { FsStringUtils.formatMoney(it) }}"
                    // This color is set after the highlight color, so the state text of a status-3
                    // bill never shows the highlight.
                    billState.setTextColor(ContextCompat.getColor(holder.itemView.context, 2131100314))
                } else if (outBillsItem.billStatus == 1 || outBillsItem.billStatus == 2){
                    // The elvis binds before the comparison, so a null actual amount counts as 0
                    // and falls through to readableState.
                    if (outBillsItem.actualRepayAmount?:0>0){
                        val repayedAmount = ResourceStrings.getString(2131755613)
                        billState.text = "$repayedAmount${outBillsItem.actualRepayAmount?.let { FsStringUtils.formatMoney(it) }}"
                    }else{
                        billState.text = outBillsItem.readableState()
                    }
                }
                else {
                    billState.text = outBillsItem.readableState()
                }
            }

            // The listener is rebuilt on each bind, so it carries the year in force at bind time.
            val billItemClickListener = BillItemClickListener(
                year,
                outBillsItem
            )
            holder.itemView.setOnClickListener(billItemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(2131493558, parent, false)
        // id of the child view that is reported when it is missing
        var missingId = R.id.billMonth
        val billMonth = ViewBindings.findChildViewById<TextView>(view, R.id.billMonth)
        // Each child that is found moves missingId on to the next one, so the exception names the
        // first missing view. For example, with billMonth present and billState absent, it reports
        // billState.
        if (billMonth != null) {
            missingId = R.id.billState
            val billState = ViewBindings.findChildViewById<TextView>(view, R.id.billState)
            if (billState != null) {
                missingId = R.id.iftvArrow
                if (ViewBindings.findChildViewById<FsIconFontTextView>(view, R.id.iftvArrow) != null) {
                    val binding = ItemFsAllBillListBinding.bind(view)
                    return BillViewHolder(
                        binding
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class BillViewHolder(val binding: ItemFsAllBillListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read at creation, before any bind recolors the texts, so these hold the layout's
         * original color lists.
         */
        val monthColors = binding.billMonth.textColors
        val stateColors = binding.billState.textColors
    }
}
