/*
 * Holds a protocol's tip, display text, name and address, all optional, and passes through Android
 * Parcels.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UploadProtocolModel(
    val tips: String? = null,
    val text: String? = null,//显示的字符
    val name: String? = null,//协议名称
    val url: String? = null//协议地址
) : Parcelable
