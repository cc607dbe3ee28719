/*
 * Parcelable pair of spuId and propertyValueId, both defaulting to 0 when not supplied.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GameAccountSearchDialogProductModel(
    /**
     * 游戏id
     */
    val spuId: Long = 0L,
    /**
     * 游戏风格
     */
    val propertyValueId: Long = 0L,
) : Parcelable
