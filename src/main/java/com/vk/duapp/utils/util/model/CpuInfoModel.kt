package com.vk.duapp.utils.util.model

/**
 * The device's brand and model names, as CpuInfoFactoryModel's matching reads them.
 */
data class CpuInfoModel(
    val brandName: String? = null,
    val modelName: String? = null
)

/**
 * A list entry of brand and model names; a device matches when its brand and its model each
 * contain one of the names (ignoring case).
 */
data class CpuInfoFactoryModel(
    val brandNameList: Array<String>? = null,
    val modelNameList: Array<String>? = null
)
