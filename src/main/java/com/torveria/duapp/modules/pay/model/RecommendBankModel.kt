/*
 * Holds one recommended bank's display, support and agreement data as an immutable Parcelable
 * value, so it can travel between Android components in Bundles or Intents.
 */
package com.torveria.duapp.modules.pay.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.pay.AgreementModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecommendBankModel(
    val bankCode: String? = null,
    val bankName: String? = "",
    val iconUrl: String? = null,
    val supportDebit: Int? = -1,
    val supportCredit: Int? = -1,
    val debitRedirectType: Int? = -1,
    val creditRedirectType: Int? = -1,
    val showContent: String? = null,
    val showContentUrl: String? = null,
    val discountRuleUrl: String? = null,
    val debitAgreementList: List<AgreementModel>? = null,
    val creditAgreementList: List<AgreementModel>? = null
) : Parcelable
