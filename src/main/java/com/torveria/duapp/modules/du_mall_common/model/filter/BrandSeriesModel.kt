/*
 * Describes one series item by id, title, image, spu and classify ids, plus a selection flag.
 */
package com.torveria.duapp.modules.du_mall_common.model.filter

data class BrandSeriesModel(
    val seriesId: Long = 0,
    val seriesTitle: String? = null,
    val imgUrl: String? = null,
    val spuId: Long = 0,
    val classifyId: Long = 0,
    @Transient
    var isSelected: Boolean = false

) {
}
