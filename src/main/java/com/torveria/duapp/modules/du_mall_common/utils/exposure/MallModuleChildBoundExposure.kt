/*
 * Child-bound function that ignores the parent and rect and resets the child only when it
 * implements ExposureResettable.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import android.graphics.Rect
import android.view.View

/**
 * child可重置曝光时，重置其曝光状态
 */
internal fun MallModuleChildBoundExposure(): (View, View, Rect) -> Unit = { _, child, _ ->
    if (child is ExposureResettable) {
        child.reset()
    }
}
