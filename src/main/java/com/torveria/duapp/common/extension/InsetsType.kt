/*
 * Source-retained annotation with an empty companion object, so it is absent at runtime.
 */
package com.torveria.duapp.common.extension

@Retention(AnnotationRetention.SOURCE)
annotation class InsetsType {
    companion object
}
