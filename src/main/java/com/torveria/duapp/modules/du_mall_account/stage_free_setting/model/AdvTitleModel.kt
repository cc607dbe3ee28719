/*
 * Holds an optional icon and title text, both defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.model

data class AdvTitleModel(
    val icon: String? = null,
    val advTitle: String? = null,
)
