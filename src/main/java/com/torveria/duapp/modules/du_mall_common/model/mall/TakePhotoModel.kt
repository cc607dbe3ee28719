/*
 * Carries the SKU and detection-scene identifiers for a photo request as a Parcelable value.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All four properties are nullable and default to null, so any subset may be supplied.
 */
@Parcelize
data class TakePhotoModel (
        //SKUID
        val skuId: Long? = null,
        //检测场景业务类型
        val bizType:String?=null,
        //自定义当前修检测场景
        val preCheckScene:String?=null,
        val requestId:String?=null

) : Parcelable
