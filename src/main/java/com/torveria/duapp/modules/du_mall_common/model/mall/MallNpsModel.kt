/*
 * Carries the parcelable NPS survey data in nullable sections, plus mutable UI state for the star
 * score and the current popup page. These body properties are not written to the Parcel, so they
 * reset to their defaults after unparcelling.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 商城NPS回访数据
 */
@Parcelize
data class MallNpsModel(
    // NPS主信息
    val queInfoResponse: QueInfoResponse? = null,
    // NPS问卷多选数据
    val multiQueInfo: MultiQueInfo? = null,
    // 升级内容
    val thirdPageInfo: ThirdPageInfo? = null,
    // 三级有礼组件
    val npsPointResponse: NpsPointResponse? = null,
    // submit按钮模版
    val submitTpl: SubmitTpl? = null,

    // 展示类型，默认8
    var showType: Int? = 8
) : Parcelable {

    //一级分数
    var selectStar: Int = 0

    // 当前多选弹窗
    var currentPage: Int = 1

    // 已选
    fun getSelectOption(): List<MultiQueInfoOption> {
        // Yields an empty list, never null, when multiQueInfo or its options are missing.
        return multiQueInfo?.options?.filter { it.isSelected } ?: emptyList()
    }
}
