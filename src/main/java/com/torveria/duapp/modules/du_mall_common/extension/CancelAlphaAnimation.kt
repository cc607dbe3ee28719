/*
 * Implements a (Throwable) -> Unit handler that cancels any property animation running on the
 * given progress bar. The throwable it receives is ignored.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import android.view.View
import com.torveria.duapp.modules.du_mall_common.photo.dynamicIsland.view.DynamicIslandProgressBar

internal class CancelAlphaAnimation
    (bar: DynamicIslandProgressBar) : (Throwable) -> Unit {
    // The bar is held only as a View, because only animate() is used.
    private val view: View = bar

    override fun invoke(p1: Throwable) {
        view.animate().cancel()
    }
}
