package com.torveria.duapp.libs.networkdiagnose.nqe.rtt

/**
 * 网络连接类型。
 * 用于表示当前网络的质量等级。
 *
 * TYPE_UNKNOWN: 未知网络状态。
 * TYPE_OFFLINE: 离线状态。
 * TYPE_2G: 2G网络。
 * TYPE_3G: 3G网络。
 * TYPE_4G: 4G网络。
 *
 * @param value 网络连接类型对应的值。
 */
enum class EffectiveConnectionType(value: Int) {
    /**
     * value is a plain constructor parameter, not a property; each entry's value equals its
     * ordinal.
     */
    TYPE_UNKNOWN(0x0),
    TYPE_OFFLINE(0x1),
    TYPE_2G(0x2),
    TYPE_3G(0x3),
    TYPE_4G(0x4)
}
