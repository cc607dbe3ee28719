/*
 * Holds a click flag and an interval as an immutable Parcelable value; @Parcelize generates the
 * parceling code.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConfirmOrderTouchModel(
        val isClickByTouch: Boolean,//是否手动点击
        val intervalDuration: Long,//两次点击的时间差
) : Parcelable
