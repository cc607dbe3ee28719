/*
 * Mutable item whose title, content, icon and link fields are nullable and default to null.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel writing and reading for all five properties.
 */
@Parcelize
data class ServiceDetailItem(
        var title: String? = null,
        var content: String? = null,
        var icon: String? = null,
        //链接名
        var linkText: String? = null,
        //链接跳转url
        var linkTextUrl: String? = null
) : Parcelable
