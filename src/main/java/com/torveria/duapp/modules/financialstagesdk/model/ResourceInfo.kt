package com.torveria.duapp.modules.financialstagesdk.model

/**
 * A static resource slot on a page: the icon shown and the url opened on click.
 */
data class ResourceInfo(
    val icon: String? = null,
    val linkUrl: String? = null
)
