/*
 * Parcelable unbind data; both fields are nullable and default to null.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UnbindInfo(
    val unbindContext: String? = null,
    val cardIdList: List<Long>? = null
) : Parcelable
