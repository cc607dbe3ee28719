package com.torveria.duapp.hawk.render.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import com.torveria.duapp.hawk.render.uimanager.view.HawkViewGroup

/**
 * The masked-view component's view: its first child is the mask, whose alpha cuts out the other
 * children. The mask itself is not shown; it is drawn only through the mask paint.
 */
class HawkMaskedView(context: Context) : HawkViewGroup(context) {

    private val maskPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (indexOfChild(child) == 0) {
            child.visibility = View.INVISIBLE
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val mask = getChildAt(0)
        if (mask == null) {
            super.dispatchDraw(canvas)
            return
        }
        val content = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        canvas.translate(mask.left.toFloat(), mask.top.toFloat())
        mask.draw(canvas)
        canvas.restoreToCount(content)
    }
}
