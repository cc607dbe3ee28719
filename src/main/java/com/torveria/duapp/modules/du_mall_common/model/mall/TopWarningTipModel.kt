/*
 * Icon link and description for a top warning tip, passed as a Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Neither property has a default, so both must be given explicitly, though either may be null.
 */
@Parcelize
data class TopWarningTipModel (
        //图标链接
        val iconUrl: String?,
        //描述
        val desc:String?
        ) :Parcelable
