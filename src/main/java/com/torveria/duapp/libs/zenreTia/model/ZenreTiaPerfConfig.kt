/*
 * Groups switches for performance collection with timing gaps and repeat counts, all defaulted;
 * CPU and RAM collection start off, while the overall enable flag starts on.
 */
package com.torveria.duapp.libs.zenreTia.model

/**
 * ClassName: ZenreTiaPerfConfig
 *
 * PerfConfig
 */
data class ZenreTiaPerfConfig(
    val enable: Boolean = true,
    // 是否启用CPU性能收集
    val enableCpu: Boolean = false,
    // 是否启用RAM性能收集
    val enableRam: Boolean = false,
    // 两次子任务执行间的等待时间
    val gapInProcess: Long = 100L,
    // 子任务完成后，再执行{timesAfterEnd}次，收集更多性能指标
    val timesAfterEnd: Int = 2,
    // 子任务完成后，hold住线程，等待CPU和RAM使用情况稳定
    val gapAfterEnd: Long = 500L,
    // 当track完成后，再执行下一次track的等待时间
    val gapBetweenTracks: Long = 1000L,
) {
    companion object {

    }
}
