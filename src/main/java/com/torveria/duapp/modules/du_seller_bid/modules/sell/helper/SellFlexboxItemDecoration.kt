/*
 * Sets spacing for items in a Flexbox-laid-out RecyclerView: the parent decoration works out
 * offsets using a plain GradientDrawable, then the bottom offset is replaced with the fixed
 * bottomSpacing. Any exception thrown is passed to ThreadPoolManager's exceptionCallback instead
 * of propagating.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.helper

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxItemDecoration
import com.torveria.peldalio.threadpool.canary.ThreadPoolManager

class SellFlexboxItemDecoration(context: Context, private val bottomSpacing: Int) :
    FlexboxItemDecoration(context) {

    init {
        setDrawable(GradientDrawable())
    }

    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        runCatching {
            super.getItemOffsets(rect, view, parent, state)
            // This replaces the bottom offset rather than adding to it, so a bottomSpacing of 16
            // leaves exactly 16px below every item.
            rect.bottom = bottomSpacing
        }.onFailure {
            ThreadPoolManager.exceptionCallback?.invoke(it)
        }
    }
}
