/*
 * Reports a save result. A non-empty path calls onSuccess with the path and the bitmap's width and
 * height; a null or empty path calls onEmpty.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

import android.graphics.Bitmap

/**
 * 保存图片完成的回调
 */
internal class SaveImageResultConsumer(
    private val onEmpty: (() -> Unit)?,
    private val onSuccess: ((path: String, targetWidth: Int, targetHeight: Int) -> Unit)?
) : (Pair<String?, Bitmap?>) -> Unit {
    override fun invoke(t: Pair<String?, Bitmap?>) {
        val path = t.first
        val bitmap = t.second
        if (!path.isNullOrEmpty()) {
            // The size is read from the pair's bitmap, which must be non-null whenever the path is
            // non-empty.
            onSuccess!!.invoke(path, bitmap!!.width, bitmap.height)
        } else {
            onEmpty!!.invoke()
        }
    }
}
