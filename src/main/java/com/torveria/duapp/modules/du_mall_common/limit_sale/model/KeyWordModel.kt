/*
 * Holds a keyword with its description, reward text and app flag; any field may be null.
 */
package com.torveria.duapp.modules.du_mall_common.limit_sale.model

data class KeyWordModel(
    val appFlag: String?,
    val keyword: String?,
    val keywordDesc: String?,
    val rewardDesc: String?
)
