/*
 * Document countdown text and deadline, plus a start reference the caller can set.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import android.os.SystemClock
import kotlinx.android.parcel.Parcelize

/**
 * @Description : 单据倒计时
 */

@Parcelize
data class LogisticCountDownInfo(
    val desc: String?,
    val deadline: Long?
) : Parcelable {
    /**
     * Outside the constructor, so it is not parcelled or compared by equals; values at or below 0
     * count as unset.
     */
    var startCountDownTime: Long? = null

    // 未设置时取 SystemClock.elapsedRealtime()
    fun getStartTime(): Long =
        (if ((startCountDownTime ?: 0L) > 0L) startCountDownTime else SystemClock.elapsedRealtime()) ?: 0L
}
