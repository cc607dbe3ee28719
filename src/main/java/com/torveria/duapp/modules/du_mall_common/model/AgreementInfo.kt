/*
 * Wraps one nullable description string in a Parcelable so Android components can pass it.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AgreementInfo(
    val desc: String?
) : Parcelable
