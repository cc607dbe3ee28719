package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 人脸查询剩余次数
 */
data class FaceCountQueryModel(
    val faceVerifySuccess: Int?,
    val has4k: Int?,
    val failedCount: Int?,
    val nextFaceTime: String?,
    val remainedCount: Int?,
    val auxiliaryVerification: AuxiliaryVerificationModel?
)
