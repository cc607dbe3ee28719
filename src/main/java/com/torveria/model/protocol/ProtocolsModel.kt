package com.torveria.model.protocol

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**协议合集*/
@Parcelize
data class ProtocolsModel(
    /**是否同意*/
    val hasAgree: Boolean,
    /**协议头部字段*/
    val protocolHeader: String?,
    val protocolFoot: String?,
    val subProtocolList: List<ProtocolModel>?,
    /**是否需要更新*/
    val needUpdate: Boolean
) : Parcelable
