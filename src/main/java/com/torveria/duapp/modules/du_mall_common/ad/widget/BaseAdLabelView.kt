/*
 * An open FrameLayout subclass with no members of its own, extended by DuAdLabelView.
 */
package com.torveria.duapp.modules.du_mall_common.ad.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class BaseAdLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr)
