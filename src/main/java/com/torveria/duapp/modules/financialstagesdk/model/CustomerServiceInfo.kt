package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Customer service entry of a page: the icon shown and the url it opens.
 */
data class CustomerServiceInfo(
    val iconUrl: String? = null,
    val url: String? = null
)
