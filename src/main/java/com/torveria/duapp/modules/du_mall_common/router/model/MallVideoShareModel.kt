/*
 * Mutable holder for one product's share data (ids, images, brand, title, rank text), with every
 * field defaulted.
 */
package com.torveria.duapp.modules.du_mall_common.router.model

/**
 * Ids default to 0 and the rest to null.
 */
data class MallVideoShareModel(
    var spuId: Long = 0,
    var propertyValueId:Long = 0,
    var gifUrl: String? = null,
    var images: List<String>? = null,
    var brandName: String? = null,
    var title: String? = null,
    var articleNumber: String? = null,
    var sellDate: String? = null,
    var count: Int? = null,
    var rankTitle: String? = null,
)
