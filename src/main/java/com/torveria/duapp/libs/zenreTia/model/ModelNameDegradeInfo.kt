/*
 * Degrade settings per model name, enabled when isEnable is 1, with an optional nullable list of
 * settings per model id.
 */
package com.torveria.duapp.libs.zenreTia.model

data class ModelNameDegradeInfo(
    val modelName: String,
    /**设定该模型是否开启：1:开启（默认） 0:关闭*/
    val isEnable: Int = 1,
    /**设定该模型最低机型等级，默认0*/
    val minDeviceLevel: Int = 0,
    /**modelID粒度配置*/
    val modelIDDegradeList: List<ModelIDDegradeInfo>? = null
)
