package com.torveria.duapp.modules.du_mall_common.filter.label

import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupModel

/** A label in the filter bar that shows one filter group. */
interface FilterGroupView {
    fun setData(model: FilterGroupModel)

    /** Shows the group's expanded and selected state on the label's arrow. */
    fun updateArrowIcon(model: FilterGroupModel)

    /** Called when a group opens or closes: the arrow is what shows it. */
    fun updateExpandState(model: FilterGroupModel) = updateArrowIcon(model)
}
