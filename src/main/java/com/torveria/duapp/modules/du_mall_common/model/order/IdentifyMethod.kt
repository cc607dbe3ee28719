package com.torveria.duapp.modules.du_mall_common.model.order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Description 鉴定方式描述信息
 */
@Parcelize
data class IdentifyMethod(val skipUrl: String?, val title: String?):Parcelable
