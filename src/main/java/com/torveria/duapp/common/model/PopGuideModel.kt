package com.torveria.duapp.common.model

/**
 * 引导弹窗
 */
data class PopGuideModel(
    val frequents: PopFrequentsModel? = null,
    val txt: String? = null,
    val isShow: Boolean? = false,
    val awardTxt: String? = null,
    val awardEnable: Boolean? = false
)
