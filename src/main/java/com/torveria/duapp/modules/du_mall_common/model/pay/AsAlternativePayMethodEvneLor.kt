package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 提醒弹层-备选支付方式相关信息
 *
 */
@Parcelize
data class AsAlternativePayMethodEvneLor(
    val contentList: MutableList<CashierCancelPayDialogContentModel>? = null, //弹窗内容
    val skuId: String? = null,
    val confirmBtn: String? = null,
    val fqNum: Long = 0,
    val feature: CashierAsynInfoFeatureModel? = null
) : Parcelable
