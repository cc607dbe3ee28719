/*
 * Parcelable pair of nullable new-user markers, one Boolean and one Int.
 */
package com.torveria.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InitUserInfo(
    val isXLabVideoNewUser: Boolean? = null,
    val isFashionRecNewUser: Int? = null
) : Parcelable
