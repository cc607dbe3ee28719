/*
 * A text view whose typeface is set to iconfont.ttf once at construction, so its text renders as
 * icon-font glyphs; the class is open for subclasses.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.font

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.font.TypefaceLoader

open class FsIconFontTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        setTypeface(
            TypefaceLoader.getInstance(context)
                .getTypeface("iconfont.ttf")
        )
    }
}
