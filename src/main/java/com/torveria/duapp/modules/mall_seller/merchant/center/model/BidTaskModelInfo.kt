/*
 * Parcelable model of a user task: id, receive status, display texts, redirect link and nested
 * progress nodes, all nullable with null defaults.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class BidTaskModelInfo(
    val userTaskId: Long? = null,
    val receiveStatus: Long? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val redirectText: String? = null,
    val redirectUrl: String? = null,
    val appTaskProgressModResponse: BidTaskNodeList? = null
): Parcelable
