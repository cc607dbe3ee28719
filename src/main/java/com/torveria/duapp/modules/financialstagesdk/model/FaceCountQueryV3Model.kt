package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 人脸识别次数 v3
 */
data class FaceCountQueryV3Model(
    val nextTime: String?,
    val remaining: Int?
)
