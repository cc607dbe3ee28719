/*
 * Type annotation that exists only in source and is dropped at compile time, with no members
 * beyond an empty companion object.
 */
package com.torveria.duapp.common.utils.devicelevel.entities

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * @desc 机型等级
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class DeviceLevel {

    companion object

}
