/*
 * Holds one expiry entry for a size, with its quantity, an Int timestamp and display strings.
 */
package com.torveria.duapp.modules.depositv2.module.manage.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code for all six properties, so an entry can be passed in a
 * Bundle or Intent.
 */
@Parcelize
data class Detail(
        /**
         * 展示过期时间
         */
        var showTime: String? = null,
        /**
         * 过期尺码
         */
        var skuProp: String? = null,
        /**
         * 过期数量
         */
        var skuQuantity: Int = 0,
        /**
         * 时间戳
         */
        var time: Int = 0,
        var showExpireDate: String? = null,
        var expireDate: String? = null
) : Parcelable
