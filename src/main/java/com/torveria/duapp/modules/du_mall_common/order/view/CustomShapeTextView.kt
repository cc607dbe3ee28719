/*
 * Passes every touch event to touchEventBlock before ShapeTextView handles it. The callback can
 * only observe, because the return value always comes from the superclass.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView

class CustomShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeTextView(context, attrs) {
    /**
     * When null, touch handling is unchanged.
     */
    var touchEventBlock: ((MotionEvent?) -> Unit)? = null
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        touchEventBlock?.invoke(event)
        return super.onTouchEvent(event)
    }
}
