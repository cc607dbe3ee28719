/*
 * Defines an options type with a nested Style annotation kept at runtime, so it can be read
 * through reflection.
 */
package com.torveria.duapp.modules.du_mall_common.widget.underLine

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class MallUnderLineOptions {
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Style {
        companion object
    }
}
