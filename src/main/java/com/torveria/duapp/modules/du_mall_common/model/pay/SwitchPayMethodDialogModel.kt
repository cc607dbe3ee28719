package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * @Description : 实名不一致切换其他支付方式弹窗
 */
@Parcelize
class SwitchPayMethodDialogModel(
    val title: String? = null,
    val mainContent: String? = null,
    val highLightContent: String? = null,
    val joinContent: String? = null,
    val confirmBtn: String? = null,
    val cancelBtn: String? = null,
    // 	埋点用字段
    val evneLorType: String? = null
) : Parcelable
