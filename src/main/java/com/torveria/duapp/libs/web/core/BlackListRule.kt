package com.torveria.duapp.libs.web.core

/**
 * One device rule of the remote web config's black list (RemoteWebConfig.matchesBlackList): each
 * field that is set narrows the devices the rule names.
 */
class BlackListRule(
    val sdkVersions: List<Int>? = null,
    val brands: List<String>? = null,
    val model: String? = null,
    val product: String? = null,
    val manufacturer: String? = null
)
