package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One authentication a page brought back (OCR, face, ...): its type and its result.
 */
@Parcelize
data class AuthResultModel(
    val authType: String? = null,
    val authResult: String? = null
) : Parcelable
