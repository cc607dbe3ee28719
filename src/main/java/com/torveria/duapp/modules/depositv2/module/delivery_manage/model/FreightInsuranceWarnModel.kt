/*
 * Carries nullable warning and popup texts, and @Parcelize generates its Parcelable
 * implementation.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FreightInsuranceWarnModel (

    val warnText: String?,
    val popupDesc: String?,
    val popupTitle: String?
) : Parcelable
