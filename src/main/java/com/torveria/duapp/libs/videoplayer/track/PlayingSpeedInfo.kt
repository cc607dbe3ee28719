/*
 * An immutable, parcelable sample that serves as the element type of NetAndCacheInfo.networkSpeed.
 */
package com.torveria.duapp.libs.videoplayer.track

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only position has a default, so callers must always pass r, a and w.
 */
@Parcelize
data class PlayingSpeedInfo(
    /**
     * 播放进度
     */
    val position: Long = 0,
    /**
     * 下载速度
     */
    val r: Float,
    /**
     * 流量预测梯度
     */
    val a: Float,
    /**
     * 网速波动
     */
    val w: Float
) : Parcelable
