/*
 * Holds a single deal-record row, built by the queue list panel when both lists have data, whose
 * price, time and label views are reached through recordItemBinding.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsRecordItemBinding

class APDRecordItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate places the record layout directly inside this frame.
     */
    val recordItemBinding = LayoutWbsRecordItemBinding.inflate(LayoutInflater.from(context), this)
}
