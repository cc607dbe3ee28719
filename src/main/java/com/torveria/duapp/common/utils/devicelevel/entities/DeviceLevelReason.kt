/*
 * Type annotation built like DeviceLevel: it is kept only in source, never reaches compiled code,
 * and holds only an empty companion object.
 */
package com.torveria.duapp.common.utils.devicelevel.entities

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * @desc 机型评级原因
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class DeviceLevelReason {
    companion object
}
