/*
 * Parcelable display content made of an emoji link, title, subtitle and a list of text/hyperlink
 * segments; every field defaults to null, so any subset may be given.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable

import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FloatContentInfo(
    // 标题左边的emoji
    val contentEmojiLink: String? = null,
    // 标题
    val contentText: String? = null,
    // 副标题
    val contentSubText: String? = null,
    // 内容，可能有高亮信息
    val highLightList: MutableList<TextHyperlinkModel>? = null
) : Parcelable
