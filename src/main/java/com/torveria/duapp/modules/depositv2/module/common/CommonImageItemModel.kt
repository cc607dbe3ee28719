/*
 * Image item data: the URL to load and whether a thin border shows.
 */
package com.torveria.duapp.modules.depositv2.module.common

data class CommonImageItemModel(
    val url: String? = null,
    val showBorder: Boolean = true,
)
