/*
 * Wraps one nullable sharing description string, which has no default value.
 */
package com.torveria.duapp.modules.du_mall_common.model

data class LinkWordModel(
    val sharingDesc: String?
)
