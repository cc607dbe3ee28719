/*
 * Source-retained marker annotation, discarded by the compiler and invisible at runtime.
 */
package com.torveria.duapp.modules.du_mall_common.constant

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class PdOpenFlag {
    companion object
}
