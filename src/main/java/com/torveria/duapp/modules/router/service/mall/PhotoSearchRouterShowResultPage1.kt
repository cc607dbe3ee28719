package com.torveria.duapp.modules.router.service.mall

import android.graphics.Bitmap

// 结果页图片加载成功回调
internal val onShowResultPageImageLoaded: (Bitmap) -> Unit = { bitmap ->
    bitmap.width
    bitmap.height
}
