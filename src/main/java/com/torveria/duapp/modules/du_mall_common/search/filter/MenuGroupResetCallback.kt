/*
 * On any menu reset event, calls helper.syncGroup with a null group tagged "menu". Both incoming
 * arguments are ignored.
 */
package com.torveria.duapp.modules.du_mall_common.search.filter

import com.torveria.duapp.modules.du_mall_common.filter.model.FilterEventExtInfo
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupModel

class MenuGroupResetCallback(
    private val helper: UniversalSyncFilterHelper
) : (FilterGroupModel?, FilterEventExtInfo) -> Unit {
    override fun invoke(model: FilterGroupModel?, extInfo: FilterEventExtInfo) {
        helper.syncGroup(null, "menu")
    }
}
