package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 开启人脸识别
 */
data class FaceInitV2Model(
    val faceId: String?,
    val faceOrderNo: String?,


    val openApiAppVersion: String?,
    val openApiNonce: String?,
    val openApiUserId: String?,
    val openApiSign: String?
)
