package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

/**
 * 二次授权信息. isPopup is mutable but feeds the generated equals and hashCode.
 */
@NoArgSupport
@Parcelize
data class AlterInfo(
    val agreeBizType: Int,
    val focusItemList: List<FocusItem>? = null,
    var isPopup: Boolean,
    val validType: Int,
    val validTime: Float,
    val apiListUrl: String,
    val dataProtocolUrl: String,
    val restrictNumOfDay: Int
) : Parcelable
