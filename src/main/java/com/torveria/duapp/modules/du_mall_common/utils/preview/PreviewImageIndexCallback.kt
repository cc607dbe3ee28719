/*
 * Image-selection callback that ignores the selected index and does nothing.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

/**
 * 图片选中的回调
 */
object PreviewImageIndexCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
