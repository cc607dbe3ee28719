/*
 * Holds an optional string key and value, both null by default.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class PlaceHolder(
    val key: String? = null,
    val value: String? = null,
)
