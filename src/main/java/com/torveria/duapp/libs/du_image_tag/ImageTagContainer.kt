/*
 * A FrameLayout adding targetWidth and targetHeight, whose getters always return 0.
 */
package com.torveria.duapp.libs.du_image_tag

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ImageTagContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val targetWidth: Int get() = 0
    val targetHeight: Int get() = 0
}
