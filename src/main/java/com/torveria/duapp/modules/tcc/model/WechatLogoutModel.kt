/*
 * Pairs an optional title and content text, both defaulting to null.
 */
package com.torveria.duapp.modules.tcc.model

data class WechatLogoutModel(
    val title: String? = null,
    val content: String? = null,
)
