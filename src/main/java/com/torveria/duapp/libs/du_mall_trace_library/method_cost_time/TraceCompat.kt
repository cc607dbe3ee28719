/*
 * Declares a function-only annotation, kept in class files yet invisible to runtime reflection.
 */
package com.torveria.duapp.libs.du_mall_trace_library.method_cost_time

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class TraceCompat(val sectionName: String = "")
