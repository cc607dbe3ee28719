/*
 * Shows LemonCoinRecordModel entries as rows of a coin record list. createItemHolder inflates the
 * row and resolves six required child views in order, throwing a NullPointerException with the
 * resource name of the first one not found; the found views and the root ConstraintLayout go into
 * an ItemLemonCoinRecordBinding. bindData fills title, date and subtitle, formats the signed
 * amount, shows the tips icon only when a remark exists, and attaches click listeners to the icon
 * and to the whole row.
 */
package com.torveria.duapp.modules.du_mall_account.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.update.dialog.DialogClickDispatcher
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_account.databinding.ItemLemonCoinRecordBinding
import com.torveria.duapp.modules.du_mall_account.model.LemonCoinRecordModel
import app.account.LemonRemarkClickListener

class LemonCoinRecordAdapter : DuDelegateInnerAdapter<LemonCoinRecordModel>() {
    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): DuViewHolder<LemonCoinRecordModel> {
        val view = LayoutInflater.from(parent.context).inflate(2131493609, parent, false)
        // missingId is updated before each lookup, so it names the view whose lookup failed.
        var missingId = R.id.divider
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
        if (divider != null) {
            missingId = R.id.iftv_tips
            val iftvTips = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.iftv_tips)
            if (iftvTips != null) {
                missingId = R.id.tv_date
                val tvDate = ViewBindings.findChildViewById<TextView>(view, R.id.tv_date)
                if (tvDate != null) {
                    missingId = R.id.tv_desc
                    val tvDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tv_desc)
                    if (tvDesc != null) {
                        missingId = R.id.tv_lemon_coin
                        val tvLemonCoin = ViewBindings.findChildViewById<TextView>(view, R.id.tv_lemon_coin)
                        if (tvLemonCoin != null) {
                            missingId = R.id.tv_price
                            val tvPrice = ViewBindings.findChildViewById<FontText>(view, R.id.tv_price)
                            if (tvPrice != null) {
                                val layout = view as ConstraintLayout
                                return Holder(
                                    ItemLemonCoinRecordBinding(
                                        layout, divider, iftvTips, tvDate, tvDesc, tvLemonCoin, tvPrice
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the first required child view that was not found
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    class Holder(val binding: ItemLemonCoinRecordBinding) :
        DuViewHolder<LemonCoinRecordModel>(binding.rootLayout) {
        override fun bindData(position: Int, model: LemonCoinRecordModel) {
            with(binding) {
                secondTextView.text = model.title
                firstTextView.text = model.gmtCreated
                // Only "+" gets the parsed hex color; "-", an empty string or any other direction
                // shows black.
                val color = when (model.amountDirection) {
                    "-" -> Color.BLACK
                    "+" -> Color.parseColor("#16a5af")
                    else -> Color.BLACK
                }
                fontText.setTextColor(color)
                // The amount is divided by 100 before formatting, so a stored 1250 becomes 12.5
                // and, with direction "+", the text is "+" followed by
                // StringUtils.formatAmount(12.5).
                val amount = model.amount.toDouble() / 100
                fontText.text = "${model.amountDirection}${StringUtils.formatAmount(amount)}"
                thirdTextView.text = model.subTitle
                val remark = model.remark
                // A null or empty remark hides the icon with GONE, so it takes no space in the
                // row.
                if (remark.isNullOrEmpty().not()) {
                    iconTextView.visibility = View.VISIBLE
                } else {
                    iconTextView.visibility = View.GONE
                }
                // The listener gets both this holder and the model, and it is set even when the
                // icon is hidden.
                iconTextView.setOnClickListener(LemonRemarkClickListener(this@Holder, model))

                // The row listener is replaced on every bind, so each tap refers to the model
                // currently shown.
                rootLayout.setOnClickListener(
                    DialogClickDispatcher(model, 4)
                )
            }
        }

        companion object {
            const val DEFAULT_FLAG = 0
        }
    }
}
