/*
 * Marker annotation for value parameters, kept only in source; the empty companion lets extensions
 * target Direct.Companion.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class Direct {
    companion object
}
