/*
 * An item decoration for a product card list. When the list has at least one child, it sizes a
 * gradient drawable to span the RecyclerView's inner width, from the top padding down to 36dp.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import app.display.dp

class WaterFallViewProductCardDecoration : RecyclerView.ItemDecoration() {
    /**
     * Created on first use with no locking, because it is used only from the drawing callback.
     */
    private val topBackground by lazy(LazyThreadSafetyMode.NONE) { GradientDrawable() }
    private val paint by lazy(LazyThreadSafetyMode.NONE) { Paint() }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        if (parent.childCount > 0) {
            parent.getChildAdapterPosition(parent.getChildAt(0))
            topBackground.setBounds(
                parent.paddingLeft, parent.paddingTop, parent.width - parent.paddingRight, 36.dp
            )
        }
    }
}
