/*
 * Holds the display text for a real-name entry box (titles, a help link, field descriptions and
 * icons), passed between Android components as a Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, so callers can set only the texts they have.
 */
@Parcelize
data class RealNameEditBoxModel(
    val title : String? = null, //主标题
    val subTitle : String? = null, //副标题
    val helpName : String? = null, //帮助链接名称
    val helpUrl : String? = null, //帮助链接
    val nameDesc : String? = null, //真实姓名描述
    val idCardDesc : String? = null, //身份证号描述
    val iconList : List<String>? = null
) : Parcelable
