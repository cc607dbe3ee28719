/*
 * Parcelable SPU request data, so it can be passed in a Bundle or Intent; every field has a
 * default.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @property userReqScene 例如newDetailV5：新版商品详情
 */
@Parcelize
data class SpuDataItemModel(
    val spuId: Long = 0L,
    val pid: Long = 0,
    val defaultFilterData: Map<String, String>? = null,
    val defaultTopsFilterData: Map<String, String>? = null,
    val userReqBaseCircleData: String? = null,
    val userReqScene: String? = null,
) : Parcelable {

    /**
     * 跳转新版商详
     */
    fun jumpNewDetailPage(): Boolean {
        // An exact, case-sensitive match; a null or any other scene returns false.
        return userReqScene == "newDetailV5"
    }
}
