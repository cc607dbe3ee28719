/*
 * SCEvent carrying nullable goods, sku and collect status strings, each null unless passed in.
 */
package com.torveria.model.event

import com.torveria.duapp.common.event.SCEvent

class MallNineFiveFavoriteEvent(
    val goodsId: String? = null,
    val skuId: String? = null,
    val collectStatus: String? = null
) : SCEvent()
