/*
 * Same reset rule for a ViewGroup parent: the child is reset only if it implements
 * ExposureResettable, and the other arguments are ignored.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * child可重置曝光时，重置其曝光状态
 */
fun MallModuleViewAppearExposure(): (ViewGroup, View, Rect) -> Unit = { _, child, _ ->
    if (child is ExposureResettable) {
        child.reset()
    }
}
