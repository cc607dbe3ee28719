/*
 * A FrameLayout that inflates the V2 record item layout into itself when constructed and exposes
 * the binding so callers fill its views directly.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsRecordItemV2Binding

/**
 * 求购记录item
 */

class WBSRecordItemViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The two-argument inflate attaches the layout's views under this FrameLayout.
     */
    val binding = LayoutWbsRecordItemV2Binding.inflate(LayoutInflater.from(context), this)

}
