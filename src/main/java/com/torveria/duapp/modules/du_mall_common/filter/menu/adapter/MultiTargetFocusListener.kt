/*
 * Routes one focus listener to three unrelated targets, chosen by type. Type 0 manages
 * maxPriceInput on a filter input holder, and type 1 sends a tracking event when an
 * ALPInputPriceView gains focus. Any other value toggles the phone number error hint on
 * AddBankCardActivity. target is cast separately in each branch, so a target that does not match
 * its type throws ClassCastException on the first focus change.
 */
package com.torveria.duapp.modules.du_mall_common.filter.menu.adapter

import android.util.ArrayMap
import android.view.View
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.view.ALPInputPriceView
import com.torveria.duapp.modules.pay.ui.AddBankCardActivity

/**
 * Focus listener shared by several screens; [type] selects which kind of [target] it handles.
 */
class MultiTargetFocusListener(val target: Any, val type: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                val holder = target as FilterItemViewAdapter.FilterItemInputViewHolder
                if (!hasFocus) {
                    if (holder.binding.maxPriceInput.text.isNullOrEmpty()) {
                        holder.binding.maxPriceInput.hint =
                            holder.binding.root.context.getString(2131757559)
                    } else holder.binding.maxPriceInput.hint = ""
                } else {
                    holder.binding.maxPriceInput.hint = ""
                }
                // Works like the min-price listener, using holder.lowText: gaining focus stores
                // the text, and losing focus with different text calls onRangeChanged with the
                // adapter's group and title.
                val newText = holder.binding.maxPriceInput.text.toString()
                if (hasFocus) {
                    holder.lowText = newText
                } else {
                    if (holder.lowText != newText) {
                        val adapter = holder.adapter
                        adapter.onRangeChanged?.invoke(adapter.lowText, adapter.highText)
                    }
                }
            }
            1 -> {
                if (hasFocus) {
                    val textView = target as ALPInputPriceView
                    val map = ArrayMap<String, Any?>(8)
                    // bid_minimum_price carries the price only when it is positive and an empty
                    // string otherwise. status is 1 for any nonzero price, so a price of -5 sends
                    // an empty price with status 1, and 0 sends an empty price with status 0.
                    map["bid_minimum_price"] = if (textView.viewModel.firstBottomPrice > 0) {
                        textView.viewModel.firstBottomPrice
                    } else ""
                    map["status"] = if (textView.viewModel.firstBottomPrice != 0L) {
                        1
                    } else 0
                    map["page_content_id"] = textView.viewModel.getSellerBiddingNo()
                    map["page_type"] = 1
                    SensorTracker.track("trade_product_bid_click", "1999", "2165", map)
                }
            }
            else -> {
                val activity = target as AddBankCardActivity
                if (!hasFocus) {
                    // The error hint shows only for non-empty content that isValidPhone rejects.
                    // Gaining focus hides it.
                    activity.binding.phoneNoInput.setErrorHintVisible(if (activity.binding.phoneNoInput.content.isEmpty()) {
                        false
                    } else !activity.isValidPhone(activity.binding.phoneNoInput.content))
                } else {
                    activity.binding.phoneNoInput.setErrorHintVisible(false)
                }
            }
        }
    }
}
