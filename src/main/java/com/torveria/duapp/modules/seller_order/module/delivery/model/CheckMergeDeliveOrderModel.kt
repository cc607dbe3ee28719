package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @ClassName CheckMergeDeliveOrderModel
 * @Description 合单发货-检查合单
 *
 */
@Parcelize
data class CheckMergeDeliveOrderModel(
    val title: String?,// 标题文字
    val tips: String?,// 提示文字
    val mergeTips: MergeTipModel?,
    val pickupTimeText: String?,// 揽货时间格式化文字展示
    val pickupTimeValue: String?,// 揽货时间选择[下拉]的value
    val eaNo: String?,// 电子面单
    val list: List<EaModel>?,
    val productList: List<MergeProductModel>?,
) : Parcelable {
    // 合单内订单号集合（不参与序列化）
    var orderNoList: List<String>? = null

    // 数据来源（不参与序列化）
    var source: String? = null
}
