/*
 * Groups an optional BiddingOption with three optional AfterSaleContentV2 entries in a Parcelable
 * value.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcel code comes from the constructor properties, so each added property changes what is
 * parcelled.
 */
@Parcelize
data class ServiceInfoV3(
    val biddingOption: BiddingOption? = null,
    val defectTo95DTO: AfterSaleContentV2? = null,
    val cancelToJsDTO: AfterSaleContentV2? = null,
    val defectToMfsDTO: AfterSaleContentV2? = null,

    ) : Parcelable
