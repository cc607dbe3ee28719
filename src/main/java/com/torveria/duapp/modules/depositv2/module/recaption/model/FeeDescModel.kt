package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * desc:费用说明
 *
 */
@Parcelize
data class FeeDescModel(
    var title: String? = null,//标题
    var contents: List<FeeDescContent>? = null,//内容
) : Parcelable {
    /**
     * 费用说明
     */
    var feeDescUrl: String? = null
}
