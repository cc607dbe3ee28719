/*
 * Groups seven nullable values with no defaults, so every construction must pass each one, even as
 * null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class FaceResultV3Model(
    val authenticationLogId: String?,
    val token: String?,
    val authenticationStatus: Int?,
    val remark: String?,
    val nextTime: String?,
    val remainedCount: Int?,
    val bizSeqNo: String?
)
