/*
 * Holds progress data for one image load: finished flag, costs, finish time, cache usage and an
 * optional ImgLoadDetail2. Costs and cache usage start at -1 or -2 rather than 0,
 * imgLoadDetailInfo is the only read-only field, and toString labels it ImgLoadProgress.
 */
package com.torveria.duapp.libs.duimageloaderview.apm

data class ImgLoadProgress2(
    // 图片是否加载完成
    @JvmField var isFinished: Boolean = false,
    // 加载完成耗时
    @JvmField var totalCost: Long = -1,
    // 异常时逻辑
    @JvmField val imgLoadDetailInfo: ImgLoadDetail2? = null,
    // Android Fresco 内存缓存使用率
    @JvmField var lruCacheUsedCapacity: Int = -1,
    // 加载完成时间
    @JvmField var finishTime: Long = 0,
    // 加载耗时
    @JvmField var realImgCost:Long = -2,
) {
    override fun toString(): String {
        return "ImgLoadProgress(isFinished=$isFinished, totalCost=$totalCost, imgLoadDetailInfo=$imgLoadDetailInfo, " +
                "lruCacheUsedCapacity=$lruCacheUsedCapacity, finishTime=$finishTime, realImgCost=$realImgCost)"
    }
}
