/*
 * Source-retained annotation for type uses, with an empty companion object.
 */
package com.torveria.duapp.common.utils

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.TYPE
)
annotation class LayoutMode {
    companion object
}
