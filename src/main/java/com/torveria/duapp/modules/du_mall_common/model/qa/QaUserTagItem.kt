/*
 * Nullable tag fields where the three Int fields default to 0 rather than null.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

data class QaUserTagItem(
    val tagUrl: String? = null,
    val tagHeight: Int? = 0,
    val tagWidth: Int? = 0,
    val tagType: Int? = 0,
    val tagContent: String? = null,
)
