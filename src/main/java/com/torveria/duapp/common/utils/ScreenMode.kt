/*
 * Source-only marker annotation for type uses, with an empty companion.
 */
package com.torveria.duapp.common.utils

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class ScreenMode {
    companion object
}
