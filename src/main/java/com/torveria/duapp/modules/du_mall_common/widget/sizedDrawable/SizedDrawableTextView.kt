/*
 * Gives a FontText view the same drawable handling: both compound-drawable setters hand their four
 * drawables to a CompoundDrawableHelper before delegating to the superclass. Construction order
 * matters, because the helper is created only after the superclass constructor returns.
 */
package com.torveria.duapp.modules.du_mall_common.widget.sizedDrawable

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.torveria.duapp.common.widget.font.FontText
import app.ui.drawable.CompoundDrawableHelper

open class SizedDrawableTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FontText(context, attributeSet, defStyle) {

    /**
     * Null only while the FontText constructor is running, which is why both setters call it
     * through ?.
     */
    val drawableHelper: CompoundDrawableHelper? = CompoundDrawableHelper(this, attributeSet)

    init {
        // 父类构造时 drawableHelper 尚未初始化，这里重新设置一次 drawable
        val drawableRelative = compoundDrawablesRelative
        // Clearing first, then setting the captured relative drawables, sends both setters through
        // the now-ready helper.
        setCompoundDrawables(null, null, null, null)
        setCompoundDrawablesRelative(
            drawableRelative[0],
            drawableRelative[1],
            drawableRelative[2],
            drawableRelative[3]
        )
    }

    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        drawableHelper?.layoutDrawables(arrayOf(left, top, right, bottom) as Array<Drawable>)
        return super.setCompoundDrawables(left, top, right, bottom)
    }

    override fun setCompoundDrawablesRelative(
        start: Drawable?,
        top: Drawable?,
        end: Drawable?,
        bottom: Drawable?
    ) {
        drawableHelper?.layoutDrawables(arrayOf(start, top, end, bottom) as Array<Drawable>)
        return super.setCompoundDrawablesRelative(start, top, end, bottom)
    }

}
