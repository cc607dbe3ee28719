package com.torveria.duapp.modules.du_mall_common.extension

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

/** Adds child to this LinearLayout at its wrapped size, with the given layout gravity and left margin. */
fun LinearLayout.addToLayout(child: View, gravity: Int = -1, leftMargin: Int = 0) {
    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.gravity = gravity
    params.leftMargin = leftMargin
    addView(child, params)
}

/** Adds child to this FrameLayout at its wrapped size, placed by the given gravity. */
fun FrameLayout.addToParent(child: View, gravity: Int = -1) {
    addView(child, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity))
}
