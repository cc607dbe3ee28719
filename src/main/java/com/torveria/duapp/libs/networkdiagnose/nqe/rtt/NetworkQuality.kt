package com.torveria.duapp.libs.networkdiagnose.nqe.rtt

import androidx.annotation.Keep

/**
 * 网络质量数据类，主要用于描述网络连接的质量参数。
 *
 * @property httpRtt HTTP传输中的RTT（往返时间），单位为毫秒。默认为 -1L，表示未知。
 * @property tcpRtt TCP传输中的RTT（往返时间），单位为毫秒。默认为 -1L，表示未知。
 * @property kbps 网络的吞吐率，单位为 kbps（千比特每秒）。默认为 -1L，表示未知。
 * @property timestamp 上次网络质量计算的时间戳，单位为毫秒。默认为 -1L。
 * @property httpRttSampleCount 计算 httpRtt 时使用的样本数。
 * @property throughputSampleCount 计算吞吐率时使用的样本数。
 */
@Keep
data class NetworkQuality(
    val httpRtt: Long = -1,
    val tcpRtt: Long = -1,
    val kbps: Long = -1,
    val timestamp: Long = -1,
    val httpRttSampleCount: Int = 0,
    val throughputSampleCount: Int = 0
) {
    /**
     * Empty companion so extensions can be attached as NetworkQuality.x. The -1 defaults stay in
     * results when no sample lies inside the time window.
     */
    companion object
}
