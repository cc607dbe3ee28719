/*
 * Describes a category tab whose constructor `selected` value can be overridden locally through
 * setSelected.
 */
package com.torveria.duapp.modules.du_mall_common.model.filter

data class CategoryTab(
    val id: Long = 0,
    val count: Int = 0,
    val name: String? = null,
    val selected: Boolean? = false,
    val frontCategoryId: String? = null,
    val categoryLevel: String? = null,
    val level2Tab: List<BrandSeriesModel>? = null,
    val tabType: Int = 0
) {

    /**
     * Outside the constructor, so equals, hashCode and copy ignore this override.
     */
    private var isSelected: Boolean? = null

    /**
     * With selected = true, this returns true until setSelected(false); setSelected(null) restores
     * the fallback.
     */
    fun isSelected(): Boolean? = (isSelected ?: selected)

    fun setSelected(selected: Boolean?) {
        isSelected = selected
    }

    fun isSeriesType(): Boolean {
        // Only tabType 2 counts; the default 0 does not.
        return tabType == 2
    }

}
