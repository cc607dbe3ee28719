/*
 * Holds one community-search smart-menu entry as plain strings that all default to empty except
 * fromTab; isSeries is true when either series field is non-empty.
 */
package com.torveria.duapp.modules.router.model

data class CommunitySearchSmartMenu(
    val id: String = "",
    val name: String = "",
    val contentSpuid: String = "",
    val seriesKey: String = "",
    val seriesValue: String  = "",
    val imageUrl: String  = "",
    val productCategoryId:String = "",
    val productBrandId:String = "",
    val productSeriesId:String = "",
    /**
     * tab
     */
    val fromTab:String = "内容",
    val productFrontCategoryId:String = "",
) {
    companion object

    /**
     * Compares against fromTab's own default, so an entry built without a tab counts as content.
     */
    fun fromContent() = fromTab == "内容"

    // 货系列
    fun isSeries() = seriesKey.isNotEmpty() || seriesValue.isNotEmpty()
}
