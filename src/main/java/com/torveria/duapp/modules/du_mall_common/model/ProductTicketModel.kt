package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import com.torveria.duapp.NoArgSupport

import kotlinx.android.parcel.Parcelize

/**
 * @Description:商品票据信息
 */
@NoArgSupport
@Parcelize
data class ProductTicketModel(
        val showTime: String? = null, //时间
        val location: String? = null //具体地点
) : Parcelable
