/*
 * Records which option was chosen for one preference type, by option code and name, as a
 * Parcelable value.
 */
package com.torveria.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All three fields default to null, so an instance may carry no selection at all.
 */
@Parcelize
data class UserAddressPreferenceInfoModel(
    val preferenceTypeCode: String? = null,   //标签code
    val preferenceOptionCode: String? = null, //选中的标签code
    val preferenceOptionName: String? = null, //选中的标签name
) : Parcelable
