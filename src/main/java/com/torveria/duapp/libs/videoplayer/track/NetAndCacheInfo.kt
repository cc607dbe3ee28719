/*
 * Collects one playback's network-speed, traffic and cache statistics into a single mutable,
 * parcelable record. Every field has a default, so an empty instance can be created first and
 * filled in later, then passed between Android components through a Parcel.
 */
package com.torveria.duapp.libs.videoplayer.track

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize only writes primary-constructor properties, so any field added in the class body would
 * be lost on a Parcel round trip.
 */
@Parcelize
data class NetAndCacheInfo(

    /**
     * 播放窗口可用的缓存数据大小
     */
    var playerAvailableDataSize: Long = 0,

    /**
     * 播放下载网速平均速度
     */
    var networkSpeedAvg: Double = 0.0,

    /**
     * 播放下载流量大小
     */
    var totalSpeed: Double = 0.0,

    /**
     * 网速波动数据
     */
    var networkSpeed: ArrayList<PlayingSpeedInfo>? = null,

    /**
     * 是否是弱网
     */
    var isWeakNet: String = "",


    /**
     * 预加载buffer时间
     * */
    var preloadTraffic: Long = 0,

    /**
     * 所需预加载buffer时间
     * */
    var needPreloadTraffic: Long = 0,

    /**
     * 是否触发预加载调整
     */
    var preloadAdjustAction: Int = 0,

    /**
     * 最大已缓存百分比
     */
    var maxCachedPosition: Float = 0f,

    /**
     * 是否播放缓存部分
     */
    var playFromCache: Int = 0,


    /**
     * 命中缓存时的起播位置
     */
    var playFromCacheFormStart: Int = 0,


    /**
     * 是否启用部分预加载
     */
    var isPartialPreloadOnStart: Int = 0

): Parcelable
