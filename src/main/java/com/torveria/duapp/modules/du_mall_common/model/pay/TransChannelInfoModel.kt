/*
 * Parcelable carrier of a channel URL, a notice, source fields and a forceTrans flag; every field
 * has a default, so a no-argument instance is valid.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TransChannelInfoModel(
    val url: String? = null,
    val forceTrans: Boolean = false,
    val notice: String? = null,
    //接入方
    val transSource: String? = null,
    //场景归因
    val sourceScene: String? = null,
) : Parcelable
