package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 人脸初始化参数v3
 */
data class FaceInitV3ExtMapModel(
    val faceOrderNo: String?,
    val openApiAppVersion: String?,
    val openApiNonce: String?,
    val openApiUserId: String?,
    val openApiSign: String?
)
