package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable

import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel

import kotlinx.android.parcel.Parcelize

/**
 * Description：售后消息弹窗
 */
@Parcelize
data class AfterSalePopInfo(
    val backgroundUrl: String?,
    val logoUrl: String?,
    val title: String?,
    val content: String?,
    val bottomText: String?,
    val confirmBtn: String?,
    val cancelBtn: String?,
    val highLightList: List<TextHyperlinkModel>?
) : Parcelable
