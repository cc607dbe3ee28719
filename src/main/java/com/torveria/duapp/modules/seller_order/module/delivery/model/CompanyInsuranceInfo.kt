/*
 * Holds one company's insurance options as a Parcelable; @Parcelize generates the parcel writing
 * and reading from the constructor properties.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompanyInsuranceInfo(
    val supportInsure: Boolean,
    val companyId: Long,
    var insured: Boolean,
    val insuredAmount: Long,
    val originalInsuranceFee: Long,
    val openInsuranceTip: String?,
    val insuranceFreeTip: String?,
    val supportFreeOrderNoList: List<String>?,
    val ratio: Int,
    val insuranceFee: Long?,
    val upperLimit: Long?,
    val lowerLimit: Long?
) : Parcelable
