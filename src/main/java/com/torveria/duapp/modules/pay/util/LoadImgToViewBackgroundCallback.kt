/*
 * Bitmap callback whose invoke ignores its argument and returns at once.
 */
package com.torveria.duapp.modules.pay.util

import android.graphics.Bitmap

/**
 * 加载图片到View背景回调
 */
internal class LoadImgToViewBackgroundCallback : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // 不做处理
    }
}
