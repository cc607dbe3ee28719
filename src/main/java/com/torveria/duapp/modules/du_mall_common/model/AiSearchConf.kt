/*
 * Holds a recognition model configuration as a data class whose fields all have defaults, so
 * absent text stays null and absent numbers stay zero.
 */
package com.torveria.duapp.modules.du_mall_common.model

/**
 * Equality and copy cover all ten properties.
 */
data class AiSearchConf (
    val modelName:String? = null,
    val modelId_Android:String? = null, //老版本识别算法
    val modelId_Android_New:String? = null, //新版本识别算法
    val checkIntervalFrames:Int = 0, // frame
    val checkCount:Int = 0,
    val stableTime:Int = 0,
    val validScore:Float = 0f,
    val checkStableTime: Int = 0,
    val tipStable:String? = null,
    val tipInitSuc: String? = null
)
