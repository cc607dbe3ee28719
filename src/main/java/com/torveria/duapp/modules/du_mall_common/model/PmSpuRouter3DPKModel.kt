/*
 * Carries spu and sku ids, title, price, model-file fields and an optional item list. @Parcelize
 * generates the Parcelable code so it can pass in a Bundle.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so a no-argument call works. Only screenshotImage, objFile and objKey
 * are var and can change after construction.
 */
@Parcelize
data class PmSpuRouter3DPKModel(
    val spuId: Long = 0,
    val skuId: Long = 0,
    val propertyValueId: Long = 0,
    val title: String = "",
    val price: Long = 0,
    val spu3dModelFormat: Int = 1,
    var screenshotImage: String? = null,  //路由比较账号区域截图
    var objFile: String = "",  //路由比较账号模型文件
    var objKey: String = "",  //路由比较账号模型文件的key
    val moreMaterialFlag:Int = 0,//是否有更多素材
    val collectionType: Long = 0, // 是否有收藏
    val lastId: String = "",  //最后一个种草id
    val total: Long = 0,
    val list: List<PmRouter3dPKItemModel>? = null
):Parcelable
