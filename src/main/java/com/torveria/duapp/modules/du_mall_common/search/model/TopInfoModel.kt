/*
 * Groups the search top-bar setup: linkage items, sort tabs, two rows of screen filters, a right
 * sidebar and the overall linkage config, each nullable.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.model.filter.ScreenView
import com.torveria.duapp.modules.du_mall_common.model.filter.SortTabModel

/**
 * topLinkageMap is not a constructor property, so equals and copy ignore it; it is rebuilt on
 * every read, keeps the last item when keys repeat, and is null when topLinkage is null.
 */
data class TopInfoModel(
    //联动项
    val topLinkage: List<LinkageItemModel>? = null,
    //排序
    val topSortTab: List<SortTabModel>? = null,
    //筛选
    val topScreen: List<ScreenView>? = null,
    //第二行筛选
    val twoScreen: List<ScreenView>? = null,
    //右侧边栏
    val rightSideBar: List<ScreenView>? = null,
    //所有联动配置
    val allLinkageConfig: AllLinkageConfig? = null
) {
    //联动映射
    val topLinkageMap: Map<String?, LinkageItemModel>?
        get() = topLinkage?.associateBy { it.key }

}
