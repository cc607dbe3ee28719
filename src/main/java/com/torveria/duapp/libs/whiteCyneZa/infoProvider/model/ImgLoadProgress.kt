/*
 * Records an image load's progress with timings, LRU cache usage and its network and load details.
 */
package com.torveria.duapp.libs.whiteCyneZa.infoProvider.model

import android.text.TextUtils
import androidx.annotation.Keep

@Keep
data class ImgLoadProgress(
    var isFinished: Boolean = false,
    var totalCost: Long = -1,
    var imgNetDetailInfo: ImgNetDetail? = null,
    var imgLoadDetailInfo: ImgLoadDetail? = null,
    var lruCacheUsedCapacity: Int = -1,
    var curTime: Long = System.currentTimeMillis(),
    var finishTime: Long = 0,
    var realImgCost: Long = -2 // 图片真正加载时间
) {
    fun isThrowError(): Boolean {
        // A null detail counts as empty, so this returns false when both details are null.
        return !TextUtils.isEmpty(imgLoadDetailInfo?.errorDetail) || !TextUtils.isEmpty(imgNetDetailInfo?.errorDetail)
    }
}
