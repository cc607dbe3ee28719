/*
 * A parcelable store entry that holds an id, a name, an address and optional coordinates.
 */
package com.torveria.duapp.modules.du_mall_common.nearby_store.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NearbyStoreItem(
    val storeId: Long,
    val storeName: String?,
    val completeAddress: String?,
    val latitude: Double?,
    val longitude: Double?,
    val localStore: Boolean = true,
    var isFirstOtherArea: Boolean = false
) : Parcelable {
    /**
     * Because localStore defaults to true, this defaults to false.
     */
    val isOtherArea: Boolean
        get() = !localStore
}
