/*
 * Sets the captured view's layout height to the reported value, or zero when null, but only while
 * the view is alive.
 */
package com.torveria.duapp.common.utils

import android.view.View
import app.safety.SafetyUtil

internal class ImmersiveNavigationBarLambda(val view: View) : kotlin.Function1<Int?, Unit> {
    operator override fun invoke(height: Int?) {
        if (SafetyUtil.isViewAlive(view)) {
            val lp = view.layoutParams
            lp.height = height ?: 0
            view.layoutParams = lp
        }
    }
}
