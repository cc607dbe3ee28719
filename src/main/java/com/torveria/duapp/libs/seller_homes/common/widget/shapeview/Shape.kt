/*
 * Source-only marker for shape values; discarded at compile time and absent at runtime.
 */
package com.torveria.duapp.libs.seller_homes.common.widget.shapeview

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class Shape
