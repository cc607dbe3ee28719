/*
 * Pairs a level with a list of integers; ResolutionConfig holds a list of these.
 */
package com.torveria.duapp.common.base.delegate.utils

import androidx.annotation.Keep

@Keep
data class GradeRange(val level: Int, val value: List<Int>)
