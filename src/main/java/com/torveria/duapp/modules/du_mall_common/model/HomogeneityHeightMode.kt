/*
 * Parcelable enum of three height modes, each carrying a fixed integer value from 1 to 3.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
enum class HomogeneityHeightMode(val value: Int) : Parcelable {
    FULL_SCREEN(1), //全屏展示
    MIDDLE_SCREEN(2), //半屏展示
    FIX_HEIGHT(3) //固定高度
}
