/*
 * Kept data class that pairs a device push token with the device system string.
 */
package com.torveria.duapp.modules.jpush.model

import androidx.annotation.Keep

@Keep
data class PushToken(
    /**
     * 设备唯一标识Token
     */
    val deviceToken: String,
    /**
     * 设备系统
     */
    val deviceType: String
)
