/*
 * Holds one measurement entry; every field defaults to null, and only value can be reassigned.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMeasureResultItemModel(
        val label: String? = null,
        val unit: String? = null,
        var value: String? = null,
        val key:String? = null
):Parcelable
