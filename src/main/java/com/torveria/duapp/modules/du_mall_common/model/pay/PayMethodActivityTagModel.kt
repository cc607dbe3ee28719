/*
 * Parcelable data holder for a payment method's activity tag: display text, link, optional
 * discount amount, content type and icon description. Most fields default to empty or null. isMayi
 * reads the content type.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *@Description:支付返券标签Model
 */
@Parcelize
data class PayMethodActivityTagModel(
    val showContent: String? = "",
    val contentUrl: String? = "",
    val discountAmount: Long? = null,
    val contentType: Int = 0,  // 内容类型：0-文字；1-蚂蚁返券；
    val recommendShowContent : String? = "",//推荐样式显示内容,只有文案
    val descriptionContent: PayMethodActivityTagIconModel? = null,
    val mktActType:String? = null,
): Parcelable {

    /**
     * True only when contentType is 1. The default of 0 marks plain text content.
     */
    fun isMayi() = contentType == 1

}
