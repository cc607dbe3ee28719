/*
 * Parcelable title and text pair; an empty constructor call leaves both null.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HelpInfo(
    val showTitle: String? = null,//小标题
    val showContent: String? = null,//说明文案
) : Parcelable
