/*
 * Shows a bill's detail as a RecyclerView list, one row per BillItem, where each item's type field
 * picks the row's layout. getItemViewType hands that type to onCreateViewHolder, which maps 0, 1
 * and 3 to list, header and service holders and any other value to an empty-state holder.
 * onBindViewHolder then fills the row by checking the holder's class. Callers fill the public
 * billItems list directly, and actionCallback reaches only the header holders.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.financialstagesdk.api.config.BizIdentity
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsBillDetailHeaderBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsBillDetailListBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsBillDetailListServiceBinding
import com.torveria.duapp.modules.financialstagesdk.model.BillItem
import com.torveria.duapp.modules.financialstagesdk.ui.holder.BillEmptyViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.BillHeaderViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.BillItemClickListener
import com.torveria.duapp.modules.financialstagesdk.ui.holder.BillListServiceViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.BillListViewHolder
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.getFormattedString

/**
 * actionCallback is passed to each BillHeaderViewHolder when it is created; nothing else in this
 * adapter calls it.
 */
class BillDetailAdapter(
    val actionCallback: (Int?, Int?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Position i in the RecyclerView is billItems[i]; the adapter does not watch this list, so
     * RecyclerView only sees changes made here when it is told about them.
     */
    @JvmField val billItems = arrayListOf<BillItem>()

    override fun getItemCount(): Int {
        return billItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // The item's type becomes the view type unchanged; for example, type 3 yields a
        // BillListServiceViewHolder, and 2 or any other unmapped value yields the empty-state
        // holder.
        return billItems[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder was created from this same item's type, so checking its class picks the
        // branch that matches the item's fields.
        if (holder is BillHeaderViewHolder) {
            billItems[position].billDetailResult?.let {
                holder.updateState(it)
            }
        } else if (holder is BillListViewHolder) {
            billItems[position].outBillDetailInfo?.let {
                holder.binding.productName.text = it.productName
                // installment progress text resource
                holder.binding.progress.text = getFormattedString(
                    holder.itemView.context,
                    2131757132,
                    it.currentInstalmentNum,
                    it.totalInstalmentNum
                )

                // A null amount sets empty text, so a recycled row does not keep the previous
                // bill's amount.
                holder.binding.billAmount.text =
                    it.totalRepayAmount?.let { amount -> FsStringUtils.formatMoney(amount) }
                        ?: ""

                // planDesc is wrapped in full-width parentheses, so "abc" shows as "（abc）";
                // otherwise the text is cleared for the same recycling reason.
                if (!it.planDesc.isNullOrEmpty()) {
                    holder.binding.serviceAmount.text =
                        String.format("\uff08%s\uff09", it.planDesc)
                } else {
                    holder.binding.serviceAmount.text = ""
                }
                // Visibility is set in both branches because a reused holder may still show the
                // last row's state.
                if (!it.refundDesc.isNullOrEmpty()) {
                    holder.binding.tvRefundDesc.visibility = View.VISIBLE
                    holder.binding.tvRefundDesc.text = it.refundDesc
                } else {
                    holder.binding.tvRefundDesc.visibility = View.GONE
                }
                if (!it.orderTypeDesc.isNullOrEmpty()) {
                    holder.binding.tvOrderTypeDesc.visibility = View.VISIBLE
                    holder.binding.tvOrderTypeDesc.text = it.orderTypeDesc
                } else {
                    holder.binding.tvOrderTypeDesc.visibility = View.GONE
                }

                // Each bind sets a new listener, replacing the old one, so a click refers to the
                // item bound now.
                holder.itemView.setOnClickListener(BillItemClickListener(it, holder))
                // business identity icon resources
                holder.binding.ivBizIdentity.setImageResource(
                    if (it.bizIdentity == BizIdentity.FEN_95.bizName) {
                        2131558478
                    } else {
                        2131558483
                    }
                )
            }
        } else if (holder is BillListServiceViewHolder) {
            billItems[position].outBillDetailInfo?.let {
                // Service rows show only productName; the other fields are not read here.
                holder.binding.interestSettlementHint.text = it.productName
            }
        } else if (holder is BillEmptyViewHolder) {
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                BillListViewHolder(ItemFsBillDetailListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            1 -> {
                // Only header rows get actionCallback.
                BillHeaderViewHolder(ItemFsBillDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),actionCallback)
            }

            3 -> {
                BillListServiceViewHolder(
                    ItemFsBillDetailListServiceBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            else -> {
                // empty-state layout
                BillEmptyViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        2131493571,
                        parent,
                        false
                    )
                )
            }
        }
    }

}
