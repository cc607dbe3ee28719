package com.torveria.duapp.libs.zenreTia.model

/**
 * modelID粒度的降级配置信息
 */
data class ModelIDDegradeInfo(
    /**modelId*/
    val modelID: String,
    /**设定该modelID是否开启：1:开启（默认） 0:关闭*/
    val isEnable: Int = 1,
    /**设定该modelID最低机型等级，默认0*/
    val minDeviceLevel: Int = 0,
)
