/*
 * FlowBusEvent that wraps a whole SortTabModel, where UniSearchSortEvent passes only a name, an
 * index and a flag.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.model.filter.SortTabModel
import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusEvent

data class UniSearchSortTabClickEvent(val sortTabModel: SortTabModel) : FlowBusEvent
