package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 认证结果
 */
data class CertifyResultModel(
    val certifyId: String?,
    val token: String?,
    val certifyStatus: Int?,
    val remark: String?,
    val nextFaceTime: String?,
    val remainedCount: Int?,
    val auxiliaryVerification: AuxiliaryVerificationModel?,
)
