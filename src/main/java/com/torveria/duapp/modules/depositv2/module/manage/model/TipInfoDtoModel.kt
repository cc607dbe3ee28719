/*
 * Parcelable tip title and text; both are nullable, yet both must be passed.
 */
package com.torveria.duapp.modules.depositv2.module.manage.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TipInfoDtoModel(val tipTitle: String?, val tipText: String?) : Parcelable
