/*
 * Pairs one bill section with a top-divider flag, which is off unless set.
 */
package com.torveria.duapp.modules.financialstagesdk.model.allbillpage

data class AllBillPageBillCardRow(
        val section: AllBillPageSectionItem,
        // 是否显示顶部分割线
        val showTopDivider: Boolean = false,
)
