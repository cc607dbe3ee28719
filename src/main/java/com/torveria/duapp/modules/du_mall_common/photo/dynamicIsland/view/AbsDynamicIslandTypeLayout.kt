/*
 * Base for island layouts: the host hands over its Window through setWidow, and subclasses
 * override updateHeight, a no-op here, to size themselves from a Rect.
 */
package com.torveria.duapp.modules.du_mall_common.photo.dynamicIsland.view

import android.content.Context
import android.graphics.Rect
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout

abstract class AbsDynamicIslandTypeLayout(context: Context) : ConstraintLayout(context, null) {
    var mWindow: Window? = null

    fun setWidow(window: Window) {
        this.mWindow = window
    }

    open fun updateHeight(rect: Rect) {}
}
