/*
 * Holds one agreement's nullable fields as an immutable value that Android can pass between
 * components as a Parcelable.
 */
package com.torveria.model.protocol

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor's properties.
 */
@Parcelize
data class ProtocolModel(
    /**协议ID*/
    val protocolId: String?,
    /**协议url*/
    val protocolUrl: String?,
    val version: String?,
    /**协议标题*/
    val protocolTitle: String?,
    /**协议内容*/
    val content: String?,
    /**协议编号*/
    val protocolNo: String?,
    /**全路径的url*/
    val fullProtocolUrl: String?
) : Parcelable
