package com.torveria.duapp.modules.du_mall_common.model.seller

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * @Description :  限价按钮
 */
@Parcelize
data class LimitButtonModel(
    val text: String?,
    val redirectUrl: String?,
    // 是否调用接口
    val callInterface: Int
) : Parcelable
