/*
 * Carries brand, batch number, production and expiration dates and validity days as one parcelable
 * value.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DuIdentifyBatchNumberInfoActivityResultModel(
    val brandId: Long = 0,
    val brandName: String? = null,
    val batchNumber: String? = null,
    val expirationDate: String? = null,
    val productionDate: String? = null,
    val validDays: String? = null,
    /**
     * 有效期剩余天数
     */
    val validDaysRemaining: String? = null
) : Parcelable
