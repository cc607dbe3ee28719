/*
 * Module view used as a full-width strip 8dp tall, filled with a colour taken from a resource.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.torveria.duapp.common.component.module.AbsModuleView
import app.display.ScreenUtils

class EightDividerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AbsModuleView<Any>(context, attrs, defStyleAttr) {
    init {
        // The height goes through dpToPx so the strip stays 8dp on any density, and the width
        // matches the parent.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(8))
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                2131099956
            )
        )
    }
}
