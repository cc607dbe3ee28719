/*
 * Turns each AccountBillListItemModel into a bill row in a list. createItemHolder inflates the row
 * layout, looks up four required child views one by one and wraps them in an
 * ItemMallAccountBillListBinding for the view holder; if any lookup comes back null it throws
 * instead of returning a holder. bindData then copies the model's text fields into the binding and
 * picks the amount's text color from amountMode.
 */
package com.torveria.duapp.modules.du_mall_account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.modules.du_mall_account.databinding.ItemMallAccountBillListBinding
import com.torveria.duapp.modules.du_mall_account.model.AccountBillListItemModel

class CommunityCashBillListAdapter : DuDelegateInnerAdapter<AccountBillListItemModel>() {
    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): DuViewHolder<AccountBillListItemModel> {
        val view = LayoutInflater.from(parent.context).inflate(2131493621, parent, false)
        // missingId is moved forward just before each lookup, so when the nested checks fall
        // through it names the first view that was not found; lookups after that one never run.
        var missingId = R.id.tv_date
        val tvDate = ViewBindings.findChildViewById<TextView>(view, R.id.tv_date)
        if (tvDate != null) {
            missingId = R.id.tv_desc
            val tvDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tv_desc)
            if (tvDesc != null) {
                missingId = R.id.tv_price
                val tvPrice = ViewBindings.findChildViewById<FontText>(view, R.id.tv_price)
                if (tvPrice != null) {
                    missingId = R.id.tv_sub_title
                    val tvSubTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_sub_title)
                    if (tvSubTitle != null) {
                        val layout = view as ConstraintLayout
                        return CommunityCashBillListViewHolder(
                            ItemMallAccountBillListBinding(tvDate, tvDesc, tvSubTitle, layout, tvPrice)
                        )
                    }
                }
            }
        }
        // missingId holds the first required child view that was not found
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    class CommunityCashBillListViewHolder(val binding: ItemMallAccountBillListBinding) :
        DuViewHolder<AccountBillListItemModel>(binding.rootLayout) {
        override fun bindData(position: Int, model: AccountBillListItemModel) {
            with(binding) {
                // Null model strings are shown as empty text, so a recycled row never keeps the
                // text of the model it showed before.
                textSecond.text = model.billName.orEmpty()
                textFirst.text = model.bizTimeDesc.orEmpty()
                amountText.text = model.amountDesc.orEmpty()

                // Only amountMode equal to 1 selects the first color resource; any other value,
                // such as 0 or 2, falls to the second, so a new mode needs its own branch here.
                val textColor = if (model.amountMode == 1) {
                    2131099838
                } else {
                    2131099704
                }
                amountText.setTextColor(
                    ContextCompat.getColor(rootLayout.context, textColor)
                )

                textThird.text = model.statusDesc.orEmpty()

            }
        }
    }

}
