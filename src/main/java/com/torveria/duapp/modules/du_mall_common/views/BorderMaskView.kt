/*
 * Paints four filled corner pieces in the configured receiveColor and leaves the middle of the
 * view untouched. It can therefore lie over content to cover that content's corners. Each piece is
 * the area between a view corner and a quarter arc.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.torveria.duapp.modules.du_mall_common.R

class BorderMaskView @JvmOverloads constructor(
    context: Context,
    attr:AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attr, defStyleAttr) {

    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var radius:Float = 0.toFloat()

    private  var path:Path = Path()

    val receiveCallBack:(()->Unit)? = null

    init {
        // Index 0 is receiveColor and index 1 is radius, matching the reads below. Both default to
        // 0, which draws nothing visible.
        val typedArray = context.obtainStyledAttributes(attr, intArrayOf(R.attr.receiveColor,R.attr.radius))
        paint.color = typedArray.getColor(0, 0)
        radius = typedArray.getDimension(1, 0f)
        //记得回收
        typedArray.recycle()
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()

        //左上
        path.reset()
        path.moveTo(0f, 0f)
        // The arc's bounding box is radius by radius, so the curve's own radius is half of radius.
        // With radius 16px, the path runs from (0,0) down to (0,8), along the arc to (8,0), then
        // closes back to the corner.
        path.arcTo(0f, 0f, radius, radius, 180f, 90f, false)
        path.close()
        canvas.drawPath(path, paint)

        //左下
        path.reset()
        path.moveTo(0f, height)
        path.arcTo(0f, height - radius, radius, height, 90f, 90f, false)
        path.close()
        canvas.drawPath(path, paint)

        //右上
        path.reset()
        path.moveTo(width, 0f)
        path.arcTo(width - radius, 0f, width, radius, -90f, 90f, false)
        path.close()
        canvas.drawPath(path, paint)

        //右下
        path.reset()
        path.moveTo(width, height)
        path.arcTo(width - radius, height - radius, width, height, 0f, 90f, false)
        path.close()
        canvas.drawPath(path, paint)
    }
}
