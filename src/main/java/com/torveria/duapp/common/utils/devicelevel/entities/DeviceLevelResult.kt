package com.torveria.duapp.common.utils.devicelevel.entities

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * @desc 设备评级结果
 */
@Parcelize
data class DeviceLevelResult(
    val level: Int,
    val reason: String,
    val socScore: Int = -1
) : Parcelable {
    // -1 marks a level that could not be determined
    val isUnknown get() = level == -1
}
