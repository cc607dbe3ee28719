package com.torveria.duapp.modules.rn.models

/**
 * A mini's permission config (du_rn/config/<miniId>_pms.json): the pages that may be opened by
 * launching the app from outside (launchApp).
 */
data class MiniPmsModel(
        val miniId: String? = null,
        val launchApp: List<String>? = null
)
