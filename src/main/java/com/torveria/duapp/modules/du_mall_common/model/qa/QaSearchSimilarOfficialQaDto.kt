/*
 * Carries an optional spu id, title and question words, each null unless given.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

data class QaSearchSimilarOfficialQaDto(
        val spuId: Long? = null,
        val title: String? = null,
        val questionWords: String? = null,
)
