/*
 * Carries optional text fields, a list of AfterSaleContentV2 entries, a BiddingOption and one flag
 * as an immutable value Android can pass through a Parcel.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcel writing and reading are generated from these constructor properties; the flag defaults to
 * false, all others to null.
 */
@Parcelize
data class ServiceInfoDTOV2(
    val afterSaleContents: List<AfterSaleContentV2>? = null,
    val biddingOption: BiddingOption? = null,
    val tail: String? = null,
    val tailLinkUrl: String? = null,
    val title: String? = null,
    val explain: String? = null,
    val tag: String? = null,
    val popTitle: String? = null,
    val beOrderCancelToConsignGray: Boolean = false,
    val popUpWindowText: String? = null,
    val bottomText: String? = null,
    val blackListDisabledText: String? = null,
) : Parcelable
