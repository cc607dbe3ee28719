/*
 * FlowLayout subclass that calls setMaxLine(1) during construction. Thanks to @JvmOverloads, every
 * constructor form gets this setting.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import com.torveria.duapp.common.widget.FlowLayout

class ImageHorizontallyFlowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FlowLayout(context, attrs, defStyleAttr) {

    init {
        setMaxLine(1)
    }
}
