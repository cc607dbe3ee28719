package com.torveria.duapp.modules.financialstagesdk.model.allbillpage

import com.torveria.duapp.modules.financialstagesdk.model.OperationInfo

/**
 * Description: 分区的内容类型展示
 *
 */

data class AllBillPageSectionItem(
    val type: String? = null, // 部件类型
    val title: String? = null, // 标题
    val subTitle: String? = null, // 子标题
    val desc: AllBillPageDesc? = null, // 描述
    val linkUrl: String? = null, // 跳转链接
    val repayBtnList: List<AllBillPageRepayBtn>? = null, // 行为按钮列表
    val marketingBanner: OperationInfo? = null, // 营销位 - 广告条
)
