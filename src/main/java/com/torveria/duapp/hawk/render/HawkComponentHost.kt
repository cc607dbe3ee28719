package com.torveria.duapp.hawk.render

import android.graphics.Rect

/**
 * A hawk view whose children may be detached while they lie outside its clipping rect (the
 * visible part of the view).
 */
interface HawkComponentHost {
    val removeClippedSubviews: Boolean

    fun getClippingRect(outClippingRect: Rect)

    fun updateClippingRect()
}
