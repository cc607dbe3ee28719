/*
 * Holds a protocol's name and URL in mutable, nullable fields that default to null, and is
 * Parcelable.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MerchantProtocol(
    //协议名
    var protocolName: String? = null,
    //协议地址
    var protocolUrl: String? = null
) : Parcelable
