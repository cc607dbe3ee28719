/*
 * Base FrameLayout for the mall banners; subclasses override setImageWithoutLoop, whose default
 * does nothing, to show BannerImage lists.
 */
package com.torveria.duapp.modules.du_mall_common.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class AbsAutoBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    open fun setImageWithoutLoop(newImages: List<BannerImage>) = Unit

}
