package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 确认快递信息页：保价文案
 */
@Parcelize
data class ConfirmPageInsuranceTextDto(
    // 输入框标记提示词
    val inputMarkedWords: String?,
    // 保价规则说明链接
    val ruleSpecifyUrl: String?,
    // 实际保价费用提示
    val toastText: String?,
    // 实际保价费用提示下文案
    val toastLowerText: String?,
    // 填写货值弹窗提示词
    val productValueText: String?
) : Parcelable
