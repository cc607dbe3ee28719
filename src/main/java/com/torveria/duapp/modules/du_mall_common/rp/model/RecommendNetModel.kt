/*
 * One page of the recommendation response, in which the items, the feed title and the lastId
 * cursor may all be null.
 */
package com.torveria.duapp.modules.du_mall_common.rp.model

import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel

data class RecommendNetModel(
    val list: List<BaseProductItemModel>? = null,
    val feedTitle: String? = null,
    val lastId: String? = null,
)
