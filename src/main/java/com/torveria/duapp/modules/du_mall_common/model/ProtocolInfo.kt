package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 用户协议
 */
@Parcelize
data class ProtocolInfo(
    val title: String?,//标题
    val protocolName: String?,
    val protocolUrl: String?,//协议URL
    val protocolTip: String?
): Parcelable
