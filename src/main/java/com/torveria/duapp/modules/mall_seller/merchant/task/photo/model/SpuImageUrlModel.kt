/*
 * Wraps one product image URL, which is null when not given.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.photo.model

data class SpuImageUrlModel(
    val url:String? = null
)
