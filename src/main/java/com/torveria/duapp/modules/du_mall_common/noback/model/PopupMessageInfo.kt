/*
 * Holds a popup title, content and button list; these nullable fields have no defaults, so every
 * constructor call must pass all three.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PopupMessageInfo(
    val title: String?,
    val content: String?,
    val buttonInfos: List<ActivityInfoButtonInfo>?
) : Parcelable
