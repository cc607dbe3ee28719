/*
 * Parcelable holder for whether to show an add-address prompt, plus its button text and title.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class AddAddressTextResponse(
    val addAddressFlag: Boolean? = false,//是否展示添加地址
    val addAddressText: String? = null, //添加地址CTA
    val addAddressTitle: String? = null//添加地址提示文案
): Parcelable
