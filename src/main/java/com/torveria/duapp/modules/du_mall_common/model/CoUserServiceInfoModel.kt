package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * "客户服务"数据模型
 *
 * @property title 标题
 * @property desc 描述
 * @property floatInfo 浮层信息
 * @property extInfo 扩展信息
 */
@Parcelize
data class CoUserServiceInfoModel(
        val title: String? = null,
        val desc: String? = null,
        val floatInfo: CoUserServiceFloatInfoModel? = null,
        val extInfo: Map<String, String>? = null
) : Parcelable {
    /**
     * Empty companion allows extension functions on CoUserServiceInfoModel.Companion; it adds no
     * parcelled state.
     */
    companion object
}
