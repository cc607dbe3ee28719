/*
 * Holds a single optional toast string; as a plain class it gets no generated equals or copy.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.model

class StagesOpenResultModel(
    val toast: String? = null,
)
