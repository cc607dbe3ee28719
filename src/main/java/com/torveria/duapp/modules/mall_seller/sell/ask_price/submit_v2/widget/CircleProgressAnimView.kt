/*
 * Extends the half-ring progress view with a nullable ValueAnimator holder and a companion
 * constant of 0, and inherits all drawing unchanged.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet

class CircleProgressAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CircleProgressView(context, attrs, defStyleAttr) {

    var animator: ValueAnimator? = null

    companion object {
        const val defaultValue = 0
    }
}
