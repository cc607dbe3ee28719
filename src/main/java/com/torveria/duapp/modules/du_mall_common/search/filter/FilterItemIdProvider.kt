/*
 * Supplies a filter item's id when called as a function on that item.
 */
package com.torveria.duapp.modules.du_mall_common.search.filter

import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel

internal class FilterItemIdProvider : (FilterItemModel) -> Any? {
    override fun invoke(item: FilterItemModel): Any? = item.id
}
