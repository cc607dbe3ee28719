/*
 * Shows a mixed list of pending repayment bills, where each PendingRepaymentBillItem's type
 * chooses its row. Type 1 is a header with the total amount and an optional repay-all button; any
 * other type is a monthly bill row. Callers fill the public items list and must notify the adapter
 * themselves, because nothing here does. onCreateViewHolder checks that the header layout has its
 * required children before binding it. onBindViewHolder dispatches on the holder class, reading
 * repayAllYearBillResultModel for the header and repayAllMonthlyBillResult for bill rows, and
 * hands taps to the two click-listener classes.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsPendingRepaymentBillHeaderBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsPendingRepaymentBillListBinding
import com.torveria.duapp.modules.financialstagesdk.model.PendingRepaymentBillItem
import com.torveria.duapp.modules.financialstagesdk.ui.holder.PendingRepaymentHeaderClickListener
import com.torveria.duapp.modules.financialstagesdk.ui.holder.PendingRepaymentHeaderViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.PendingRepaymentListClickListener
import com.torveria.duapp.modules.financialstagesdk.ui.holder.PendingRepaymentListViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsFontText
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import java.util.ArrayList

class PendingRepaymentBillAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * The backing list, read by position for the count, the view type and binding. Any change to
     * it must be followed by a matching notify call so that positions stay in range.
     */
    @JvmField
    val items = ArrayList<PendingRepaymentBillItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The model's type is returned unchanged, so 1 selects the header layout and any other value
     * selects the bill layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // Inflated by resource id rather than through the binding's inflate, so the child
                // lookups below run before ItemFsPendingRepaymentBillHeaderBinding.bind.
                val view = LayoutInflater.from(parent.context).inflate(2131493590, parent, false)
                // missingId is moved forward before each lookup, so when a lookup returns null it
                // already names that child. For example, an absent amount view leaves it at
                // R.id.amount.
                var missingId = R.id.allRepayTips
                val allRepayTips = ViewBindings.findChildViewById<TextView>(view, R.id.allRepayTips)
                if (allRepayTips != null) {
                    missingId = R.id.amount
                    val amount = ViewBindings.findChildViewById<FsFontText>(view, R.id.amount)
                    if (amount != null) {
                        missingId = R.id.repayAllBtn
                        val repayAllBtn = ViewBindings.findChildViewById<TextView>(view, R.id.repayAllBtn)
                        if (repayAllBtn != null) {
                            missingId = R.id.title
                            val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                            if (title != null) {
                                return PendingRepaymentHeaderViewHolder(
                                    ItemFsPendingRepaymentBillHeaderBinding.bind(view)
                                )
                            }
                        }
                    }
                }
                // Reached only when allRepayTips, amount, repayAllBtn or title is absent. The
                // message gives the resource name of the first missing one, and later children are
                // not checked.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // Type 0 and any unknown type both get the monthly bill layout, so an unexpected type
            // never fails holder creation.
            0 -> PendingRepaymentListViewHolder(
                ItemFsPendingRepaymentBillListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> PendingRepaymentListViewHolder(
                ItemFsPendingRepaymentBillListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PendingRepaymentHeaderViewHolder -> {
                // A header whose repayAllYearBillResultModel is null skips all binding for that
                // row.
                val item = items[position].repayAllYearBillResultModel
                if (item != null) {
                    holder.binding.allRepayTips.text = item.allRepayTips
                    holder.binding.amount.setAmountText(
                        31,
                        44,
                        FsStringUtils.formatMoney(item.totalRepayAmount)
                    )
                    // Empty or null button text hides the button. Its listener is set only in the
                    // visible branch, and a GONE view cannot receive taps.
                    if (TextUtils.isEmpty(item.allRepayBtn)) {
                        holder.binding.repayAllBtn.visibility = View.GONE
                    } else {
                        holder.binding.repayAllBtn.visibility = View.VISIBLE
                        holder.binding.repayAllBtn.text = item.allRepayBtn
                        // A new PendingRepaymentHeaderClickListener is built from the holder on
                        // each bind, replacing the one from any earlier bind.
                        holder.binding.repayAllBtn.setOnClickListener(
                            PendingRepaymentHeaderClickListener(
                                holder
                            )
                        )
                    }
                }
            }

            is PendingRepaymentListViewHolder -> {
                // A bill row with a null repayAllMonthlyBillResult skips binding, and its click
                // listener is left unchanged.
                val item = items[position].repayAllMonthlyBillResult
                if (item != null) {
                    holder.binding.tvBillDate.text = item.billDateDesc
                    holder.binding.tvRepayDate.text = item.repayDateDesc
                    holder.binding.tvRepayAmount.text =
                        FsStringUtils.formatMoney(item.actualRepayAmount).toString()
                    // The status label is shown only when billStatusDesc is non-empty. Its text is
                    // still assigned while the label is hidden.
                    val visible = !TextUtils.isEmpty(item.billStatusDesc)
                    holder.binding.tvBillStatus.visibility = if (visible) View.VISIBLE else View.GONE
                    holder.binding.tvBillStatus.text = item.billStatusDesc
                    // The listener receives both the holder and this bill, so a tap acts on the
                    // bill bound at that moment.
                    holder.itemView.setOnClickListener(
                        PendingRepaymentListClickListener(
                            holder, item
                        )
                    )
                }
            }
        }
    }
}
