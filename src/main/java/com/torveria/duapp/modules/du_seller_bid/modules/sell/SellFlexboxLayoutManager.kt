package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.content.Context
import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager

// Reports a very large exact height so every item gets laid out
class SellFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context) {

    override fun getHeight() = 1073741823

    /**
     * Paired with the fixed height above, so the space is treated as exact rather than
     * wrap-content.
     */
    override fun getHeightMode() = View.MeasureSpec.EXACTLY
}
