/*
 * Restores or clears the hint of minPriceInput as it loses or gains focus, and reports an edit
 * through the adapter's onRangeChanged. Gaining focus stores the current text in holder.highText.
 * Losing focus compares the text against that stored copy, so the callback fires only when the
 * text changed while focused.
 */
package com.torveria.duapp.modules.du_mall_common.filter.menu.adapter

import android.view.View

class FilterInputFocusListener(val holder: FilterItemViewAdapter.FilterItemInputViewHolder) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            if (holder.binding.minPriceInput.text.isNullOrEmpty()) {
                holder.binding.minPriceInput.hint =
                    holder.binding.root.context.getString(2131757549)
            } else {
                holder.binding.minPriceInput.hint = ""
            }
        } else {
            holder.binding.minPriceInput.hint = ""
        }
        val newText = holder.binding.minPriceInput.text.toString()
        if (hasFocus) {
            holder.highText = newText
        } else {
            if (holder.highText != newText) {
                val adapter = holder.adapter
                adapter.onRangeChanged?.invoke(adapter.lowText, adapter.highText)
            }
        }
    }

}
