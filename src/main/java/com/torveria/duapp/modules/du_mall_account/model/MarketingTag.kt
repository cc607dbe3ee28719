/*
 * Parcelable tag with nullable text and type; @Parcelize generates the parcel code.
 */
package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class  MarketingTag(
        var text:String?=null, //文案
        var type:String?=null, // 类型
): Parcelable
