/*
 * Declares an IconFontTextView subclass with the usual view constructors and no behavior of its
 * own.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import com.torveria.duapp.common.widget.font.IconFontTextView

class MallIconFontDrawableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : IconFontTextView(context, attrs, defStyleAttr)
