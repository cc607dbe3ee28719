package com.torveria.duapp.modules.financialstagesdk.model.allbillpage

import com.torveria.duapp.modules.financialstagesdk.model.OperationInfo

/**
 * Description: 全部账单-更多账单-行为按钮
 *
 */

data class AllBillPageRepayBtn(
    val backgroundColor: String? = null, // 背景色
    val btnType: String? = null, // 按钮类型
    val color: String? = null, // 颜色
    val fontSize: Int? = null, // 字号
    val linkUrl: String? = null, // 跳转链接
    val primaryButton: Boolean? = null, // 是否主类型
    val text: String? = null, // 按钮文案
    val textColor: String? = null, // 文案色
    val marketingTag: OperationInfo? = null // 营销位
)
