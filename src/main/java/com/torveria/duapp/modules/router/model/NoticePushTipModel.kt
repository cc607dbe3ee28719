/*
 * Serializable model whose tip and action default to empty strings and whose numeric fields
 * default to zero.
 */
package com.torveria.duapp.modules.router.model

import java.io.Serializable

data class NoticePushTipModel(
    val tip: String? = "",
    val action: String? = "",
    val availableShowTime: Int = 0,
    val cacheTime: Long = 0
):Serializable
