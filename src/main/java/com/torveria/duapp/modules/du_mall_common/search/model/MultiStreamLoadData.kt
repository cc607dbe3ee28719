/*
 * Pairs a nullable streamLoadKey with a nullable streamLoadDataJson string, which is not parsed
 * here.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

data class MultiStreamLoadData(
    val streamLoadKey: String? = null,
    val streamLoadDataJson: String? = null
)
