package com.torveria.duapp.modules.financialstagesdk.model.allbillpage

/**
 * Description: 全部账单-更多账单页面数据
 *
 */

data class AllBillPageViewData(
    val sectionList: List<AllBillPageSectionItem>? = null,
)
