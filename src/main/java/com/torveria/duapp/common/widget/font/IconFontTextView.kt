package com.torveria.duapp.common.widget.font

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.font.TypefaceLoader

/**
 * TextView whose text renders as glyphs from iconfont.ttf.
 */
open class IconFontTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        if (!isInEditMode) {
            typeface = TypefaceLoader.getInstance(context).getTypeface("iconfont.ttf")
        }
    }
}
