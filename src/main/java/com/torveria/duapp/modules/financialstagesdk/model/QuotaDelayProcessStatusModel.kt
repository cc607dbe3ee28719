/*
 * Parcelable holder for one nullable target page string; @Parcelize generates the Parcel code.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuotaDelayProcessStatusModel(
    val toPage: String?
) : Parcelable
