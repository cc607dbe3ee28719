/*
 * Singleton function mapping a filter item to its id; a null id comes back as null.
 */
package com.torveria.duapp.modules.du_mall_common.search.filter

import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel

object FilterItemIdMapper : Function1<FilterItemModel, String?>{
    override fun invoke(item: FilterItemModel): String? {
        return item.id
    }
}
