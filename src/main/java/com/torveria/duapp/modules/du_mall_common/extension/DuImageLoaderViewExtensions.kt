package com.torveria.duapp.modules.du_mall_common.extension

import android.view.ViewGroup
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
