package com.torveria.duapp.modules.du_mall_common.extension

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView

/** Drops the shown image, so the view draws nothing until it loads again. */
fun DuImageLoaderView.resetImage() {
    controller = null
    hierarchy.reset()
}
