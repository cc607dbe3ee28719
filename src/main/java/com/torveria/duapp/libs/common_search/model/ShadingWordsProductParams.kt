package com.torveria.duapp.libs.common_search.model

/**
 * Des:底纹词的商品参数
 */
data class ShadingWordsProductParams(
    val lastCspuId: String?,
    val lastClkTime: String?
)
