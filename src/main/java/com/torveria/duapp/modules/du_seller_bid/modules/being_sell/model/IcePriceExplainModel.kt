/*
 * Holds two optional explanation texts, both null by default, and is Parcelable so it can pass
 * through Android Bundles.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class IcePriceExplainModel(
    val explainText1: String? = null,
    val explainText2: String? = null,
) : Parcelable
