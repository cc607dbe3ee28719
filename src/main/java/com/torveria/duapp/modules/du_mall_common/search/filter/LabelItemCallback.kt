/*
 * Routes label item events to helper.syncItem tagged "label". extInfo is dropped, and a null item
 * is passed on unchanged.
 */
package com.torveria.duapp.modules.du_mall_common.search.filter

import com.torveria.duapp.modules.du_mall_common.filter.model.FilterEventExtInfo
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel

class LabelItemCallback(
    private val helper: UniversalSyncFilterHelper
) : (FilterItemModel?, FilterEventExtInfo) -> Unit {
    override fun invoke(model: FilterItemModel?, extInfo: FilterEventExtInfo) {
        helper.syncItem(model, "label")
    }
}
