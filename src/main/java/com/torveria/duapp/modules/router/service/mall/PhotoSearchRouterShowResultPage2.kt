package com.torveria.duapp.modules.router.service.mall

import android.os.SystemClock
import com.torveria.duapp.libs.bpm.BM

// 结果页图片加载失败，记录埋点
internal val onShowResultPageImageLoadFailed: (Throwable) -> Unit = {
    val duration = SystemClock.elapsedRealtime()
    BM.mall().c(
        "mall_photo_search_image_load", mapOf(
            "stage" to "0",
            "searchSource" to "",
            "duration" to duration.toString(),
            "preloadSuccess" to "0"
        )
    )
}
