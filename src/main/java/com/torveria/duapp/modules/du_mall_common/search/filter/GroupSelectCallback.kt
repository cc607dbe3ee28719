/*
 * Forwards each (type, group) call to helper.groupCallback, read at call time; while that is null,
 * the call does nothing.
 */
package com.torveria.duapp.modules.du_mall_common.search.filter

import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupModel

class GroupSelectCallback(
    private val helper: UniversalSyncFilterHelper
): (Int, FilterGroupModel) -> Unit {
    override fun invoke(type: Int, model: FilterGroupModel) {
        helper.groupCallback?.invoke(type, model)
    }
}
