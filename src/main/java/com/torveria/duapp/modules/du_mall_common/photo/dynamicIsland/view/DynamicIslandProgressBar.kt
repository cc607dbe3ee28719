package com.torveria.duapp.modules.du_mall_common.photo.dynamicIsland.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The horizontal bar of the dynamic island that shows how far a save or upload has got
 * (progress out of max).
 */
class DynamicIslandProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr)
