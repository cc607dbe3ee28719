/*
 * Routes label group events to helper.syncGroup tagged "label". extInfo is dropped, and a null
 * model is passed on unchanged.
 */
package com.torveria.duapp.modules.du_mall_common.search.filter

import com.torveria.duapp.modules.du_mall_common.filter.model.FilterEventExtInfo
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupModel

class LabelGroupCallback(
    private val helper: UniversalSyncFilterHelper
) : (FilterGroupModel?, FilterEventExtInfo) -> Unit {
    override fun invoke(model: FilterGroupModel?, extInfo: FilterEventExtInfo) {
        helper.syncGroup(model, "label")
    }
}
