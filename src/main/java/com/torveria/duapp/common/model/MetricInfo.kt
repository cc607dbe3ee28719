/*
 * A @Keep pair of optional strings, and the item type of LogInPopAdvDTO.metricInfoList.
 */
package com.torveria.duapp.common.model

import androidx.annotation.Keep

@Keep
data class MetricInfo (
    val metric: String? = null,
    val metricContent: String? = null
){
    override fun toString(): String {
        return "MetricInfo(metric=$metric, metricContent=$metricContent)"
    }
}
