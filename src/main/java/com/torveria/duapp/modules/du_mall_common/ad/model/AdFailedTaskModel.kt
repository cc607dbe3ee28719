/*
 * Carries one failed ad report's fields as nullable strings with its creation time; isExecuting is
 * mutable and, being declared in the body, is left out of equals, hashCode and copy.
 */
package com.torveria.duapp.modules.du_mall_common.ad.model

data class AdFailedTaskModel(
    val createTime: Long,
    val gzip: String?,
    val data_list: String?,
    val originBytesSize: String?,
    val pid: String?,
    val advertiserId: String?,
    val adPlan: String?,
    val section: String?,
    val bpmParams: String?
) {
    var isExecuting = false
}
