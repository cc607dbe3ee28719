/*
 * Parcelable result holding one success flag, which defaults to true when it is not given.
 */
package com.torveria.duapp.libs.seller_common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReadPopupModel(
    val success: Boolean = true
) : Parcelable
