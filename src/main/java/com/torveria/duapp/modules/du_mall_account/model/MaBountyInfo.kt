/*
 * Holds one credit account's amounts, status, marketing copy and display text as a Parcelable that
 * can be passed between Android components.
 */
package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and the CREATOR from every constructor property,
 * including the non-null supportZeroTerm.
 */
@Parcelize
class MaBountyInfo(
    var creditInfoId: Long,
    var creditAmount: Long,
    var availableAmount: Long,
    var highestCreditAmount: Long,
    var accountStatus: String? = null,
    var marketingCopy: String? = null,
    var rateCopy: String? = null,
    var marketingCopies: MutableList<MarketingTag>? = null,
    var supportZeroTerm:Boolean,
    var displayName:String?=null,
    var slogan:String?=null,
    val displayLogo: String? = null,
    val creditAmountTitle:String?=null,
    val openIconText:String?=null,
    val financeInfo:String?=null,
    val openIconSubText:String?=null
    ) : Parcelable
