package com.torveria.duapp.modules.du_mall_common.extension

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView

/** Drops the shown image, so the view draws nothing until it loads again. */
fun DuImageLoaderView.resetImage() {
    controller = null
    hierarchy.reset()
}

/** Sizes the image view and sets its start, end and top margins (px). */
fun DuImageLoaderView.layoutImageViewWithMargin(width: Int, height: Int, startMargin: Int, endMargin: Int, topMargin: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(width, height)
    params.width = width
    params.height = height
    params.marginStart = startMargin
    params.marginEnd = endMargin
    params.topMargin = topMargin
    layoutParams = params
}

/** Adds the image view to [root] at the given size (px), margins (px) and gravity. */
fun DuImageLoaderView.layoutImageView(
    root: FrameLayout,
    width: Int,
    height: Int,
    topMargin: Int = 0,
    startMargin: Int = 0,
    endMargin: Int = 0,
    gravity: Int = Gravity.NO_GRAVITY
) {
    val params = FrameLayout.LayoutParams(width, height, gravity)
    params.topMargin = topMargin
    params.marginStart = startMargin
    params.marginEnd = endMargin
    root.addView(this, params)
}
