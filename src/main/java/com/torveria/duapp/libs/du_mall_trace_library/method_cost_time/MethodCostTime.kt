package com.torveria.duapp.libs.du_mall_trace_library.method_cost_time

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 *
 * @param maxExpectedTime 最大期望时间
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodCostTime(val maxExpectedTime: Long = 0, val tag: String = "")
