/*
 * Extends FontEditText so that, once constructed, each compound drawable set through either setter
 * goes to a CompoundDrawableHelper made from the view's attributes before the superclass stores
 * it. The init block captures whatever relative drawables the parent constructor left and replays
 * them through these overrides, so the helper handles them too.
 */
package com.torveria.duapp.modules.du_mall_common.widget.sizedDrawable

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.torveria.duapp.common.widget.font.FontEditText
import app.ui.drawable.CompoundDrawableHelper

/**
 * 可设置 drawable 大小的 EditText
 */
open class SizedDrawableEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle
) : FontEditText(context, attributeSet, defStyle) {

    val drawableHelper: CompoundDrawableHelper? =
        CompoundDrawableHelper(this, attributeSet)

    init {
        // 父类构造时 drawableHelper 尚未初始化，这里重新设置一次 drawable
        val drawableRelative = compoundDrawablesRelative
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
        // Elements may still be null because the unchecked cast does not inspect them. The helper
        // runs before super stores the drawables.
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
