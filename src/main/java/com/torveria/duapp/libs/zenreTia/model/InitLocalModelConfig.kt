/*
 * Extends the general model init config with the absolute path of a local model file. The primary
 * constructor passes name, id, instance config, failure callback and prepare settings straight to
 * InitModelConfig. The secondary constructor copies those settings from an existing config, but
 * takes the id and path from a ZenreTiaModelInfo.
 */
package com.torveria.duapp.libs.zenreTia.model

import zenretia.InitFailureListener
import zenretia.PrepareModelCallback
import keys.InstanceInitConfig

class InitLocalModelConfig internal constructor(
    modelName: String,
    modelId: String,
    /**
     * 文件绝对路径
     */
    val modelFilePath: String,
    /**
     * 实例化时的配置信息
     */
    instanceInitConfig: InstanceInitConfig? = null,
    initModelCallback: InitFailureListener? = null,
    autoPrepare: Boolean = false,
    prepareParallelCount: Int = 1,
    prepareModelCallback: PrepareModelCallback? = null,
) : InitModelConfig(
    modelName, modelId, instanceInitConfig, initModelCallback,
    autoPrepare,
    prepareParallelCount,
    prepareModelCallback
) {
    /**
     * A null modelFilePath becomes an empty string, so the field is never null; modelName comes
     * from config, not from modelInfo.
     */
    internal constructor(config: InitModelConfig, modelInfo: ZenreTiaModelInfo) : this(
        config.modelName, modelInfo.modelId, modelInfo.modelFilePath ?: "",
        config.instanceInitConfig, config.initModelCallback, config.autoPrepare,
        config.prepareParallelCount, config.prepareModelCallback
    )
}
