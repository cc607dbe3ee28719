/*
 * Parcelable holder of an optional title, text and icon address; each field defaults to null when
 * omitted.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

@Parcelize
@NoArgSupport
data class FocusItem(
    //文案
    val content: String? = null,
    //icon地址
    val icon: String? = null,
    //标题
    val title: String? = null
) : Parcelable {
}
