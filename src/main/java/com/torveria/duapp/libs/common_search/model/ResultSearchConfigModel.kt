/*
 * Holds a search configuration map with string keys, tagged with a trace id and a timestamp.
 */
package com.torveria.duapp.libs.common_search.model

data class ResultSearchConfigModel(
    val traceId: String,
    val timestamp: Long,
    val conf: Map<String, Any>
) {
    override fun toString(): String {
        return "ResultSearchConfigModel(traceId=$traceId, timestamp=$timestamp, conf=$conf)"
    }
}
