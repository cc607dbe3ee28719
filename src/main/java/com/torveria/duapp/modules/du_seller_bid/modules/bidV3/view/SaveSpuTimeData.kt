/*
 * Parcelable wrapper holding an optional list of SaveSpuItem entries.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SaveSpuTimeData(
    var list: List<SaveSpuItem>?
): Parcelable
