/*
 * Carries one branding detail row: title, content, icons, an optional link, highlighted label
 * parts and a nested service item, plus an Int type that defaults to 0.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.HighLightModel
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code, so every property type must be one it can write.
 */
@Parcelize
data class WBSServiceBrandingDetailItemModel(

    val title: String? = null,
    val titleIcon: String? = null,
    val content: String? = null,
    val icon: String? = null,
    val type: Int = 0,
    val linkText: String? = null, // 链接提示
    val linkTextUrl: String? = null, // 带链接
    val labelTextHyper: List<HighLightModel>? = null,
    val list2: WBSServiceItemModel? = null,

) : Parcelable
