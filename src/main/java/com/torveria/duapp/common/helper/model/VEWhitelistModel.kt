package com.torveria.duapp.common.helper.model

/**
 * VE编码白名单配置
 */
data class VEWhitelistModel(
    // 软编白名单
    var softEncode: List<String>? = null
)
