package com.torveria.duapp.modules.financialstagesdk.ui.view.font

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view for finance amounts: a yen sign followed by the amount, each drawn at its own size in dp.
 */
open class FsFontText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Shows "¥" at [unitSize] dp and [amount] (empty when null) at [amountSize] dp.
     */
    fun setAmountText(unitSize: Int, amountSize: Int, amount: String?) {
        val builder = SpannableStringBuilder()
        builder.append("\u00A5")
        builder.setSpan(AbsoluteSizeSpan(unitSize, true), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val start = builder.length
        builder.append(amount.orEmpty())
        builder.setSpan(AbsoluteSizeSpan(amountSize, true), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = builder
    }

    fun setPriceText(unitSize: Int, amountSize: Int, amount: String?) {
        setAmountText(unitSize, amountSize, amount)
    }
}
