/*
 * Bundles the settings for initializing one model: its name and id, automatic preparation,
 * parallel count and optional callbacks for failure, preparation and download.
 */
package com.torveria.duapp.libs.zenreTia.model

import app.callback.ModelDownloadCallback
import zenretia.InitFailureListener
import zenretia.PrepareModelCallback
import keys.InstanceInitConfig

open class InitModelConfig(
    val modelName: String,
    val modelId: String,
    val instanceInitConfig: InstanceInitConfig? = null,
    initModelCallback: InitFailureListener? = null,
    val autoPrepare: Boolean = false,
    val prepareParallelCount: Int = 1,
    val prepareModelCallback: PrepareModelCallback? = null,
    val modelDownloadCallback: ModelDownloadCallback? = null,
) {
    /**
     * Only code in the same module can reassign this failure listener; every other field is fixed
     * once the config is constructed.
     */
    var initModelCallback: InitFailureListener? = initModelCallback
        internal set
}
