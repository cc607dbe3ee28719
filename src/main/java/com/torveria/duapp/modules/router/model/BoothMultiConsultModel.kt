/*
 * A Parcelable data class whose properties are all nullable and default to null, so callers may
 * fill any subset.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description: 售货机商品咨询接口参数
 */

@Parcelize
data class BoothMultiConsultModel(

    val bizScene: String? = null,
    val jumpSource: String? = null,
    val pinTuanId: String? = null,
    val skuId: Long? = null,
    val orderNo: String? = null,
    val spuId: Long? = null

): Parcelable {
    /**
     * An empty companion lets extension functions be declared on BoothMultiConsultModel.Companion.
     */
    companion object
}
