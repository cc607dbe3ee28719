/*
 * Holds the parcelable data for a dialog: an optional title, content, button label and jump
 * target, each defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DialogInfo(
    val title: String? = null,
    val content: String? = null,
    val buttonName: String? = null,
    val jumpInfo: JumpInfoModel? = null,
):Parcelable
