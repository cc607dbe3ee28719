package com.torveria.duapp.libs.networkdiagnose.nqe.rtt

import androidx.annotation.Keep

/**
 * 用于描述网络质量评估结果的数据类。
 *
 * @property connectionType 网络分级，见 [EffectiveConnectionType]。
 * @property networkQuality 网络的具体质量描述，
 *   包括 RTT、吞吐率及所用样本数等参数。
 * @property timestamp 评估该网络质量的时间戳，单位为毫秒。
 */
@Keep
data class NetworkQualityResult(
    val connectionType: EffectiveConnectionType,
    val networkQuality: NetworkQuality,
    val timestamp: Long
)
