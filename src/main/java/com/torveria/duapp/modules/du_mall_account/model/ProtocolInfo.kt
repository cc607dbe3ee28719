package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Description: 协议信息
 */
@Parcelize
data class ProtocolInfo(
	val protocolUrl: String? = null, // 协议链接
	val protocolTitle: String? = null, // 协议标题
) : Parcelable
