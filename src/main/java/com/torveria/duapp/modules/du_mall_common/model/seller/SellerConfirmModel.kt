/*
 * Parcelable confirmation result: a success flag defaulting to false, plus an optional
 * merge-return pop-up.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SellerConfirmModel(
    val result: Boolean = false,
    val goodsLayerMergeReturnPopUpInfo: PopUpInfo? = null,
) : Parcelable
