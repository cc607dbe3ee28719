/*
 * Parcelable record pairing an optional spu id with an optional time value.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SaveSpuItem(
    var spuId: Long?,
    var time: Long?
): Parcelable
