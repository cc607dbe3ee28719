/*
 * Holds the SKU ids of removed favourites; the list may be null.
 */
package com.torveria.duapp.modules.du_mall_common.model

class RemovedFavModel(
        val removedSkuIds: List<Long>? = null
)
