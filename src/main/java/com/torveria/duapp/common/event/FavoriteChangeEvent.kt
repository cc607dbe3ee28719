/*
 * Describes one favorite add or removal for a SKU, sent as an IPCEvent.
 */
package com.torveria.duapp.common.event

import android.os.Parcelable
import com.torveria.duapp.common.ipc.IPCEvent
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcelable code from these constructor properties, so any new property must
 * be parcelable too.
 */
@Parcelize
data class FavoriteChangeEvent(
    val skuId: Long,
    val isAdd: Boolean,
    val removedSkus: List<Long>? = null,
    val favoriteId: Long = 0L, //收藏id
    val fromPd: Boolean = true, // 用于区分是发送源是pd页还是非pd页
    val sendType: Int = -1,
    val spuId: Long = 0L,
    val favoriteCount: Int = 0,
    val pageUniqueFlag: String = "",
    val propertyValueId: Long = 0L,
    val favoriteCSpuCount: Int = 0
) : IPCEvent, Parcelable
