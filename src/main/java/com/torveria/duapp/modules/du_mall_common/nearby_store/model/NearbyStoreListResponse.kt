/*
 * Holds a nullable store list together with its lastId and count text.
 */
package com.torveria.duapp.modules.du_mall_common.nearby_store.model

data class NearbyStoreListResponse(
    val list: List<NearbyStoreItem>?,
    val lastId: String?,
    val storeCountDesc: String?
)
