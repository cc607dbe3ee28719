/*
 * Parcelable popup content of title, description and buttons, each defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PopUpInfo(
    val title: String? = null,
    val desc: String? = null,
    val buttonList: List<ButtonInfo>? = null
) : Parcelable
