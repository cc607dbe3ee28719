/*
 * Holds one wiki category's title and id together with its tabs, each tab carrying a list of
 * attribute items.
 */
package com.torveria.duapp.modules.du_mall_common.model

// 产品百科详情model
data class ProductEffectWikiModel(
    // 分类名称
    val title: String,
    // 分类Id
    val categoryId: Int,
    val list: List<ProductEffectWikiTabModel>
) {
    override fun toString(): String {
        return "ProductEffectWikiModel(title=$title, categoryId=$categoryId, list=$list"
    }
}
