/*
 * Carries two nullable lists, check details and identify methods, that can be passed as a
 * Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.model.order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LaboratoryIdentifyInfo(
    val checkDetailInfo: List<CheckDetailInfo>?,
    val identifyMethods: List<IdentifyMethod>?
) : Parcelable
