/*
 * A function over AreaPositionItem lists; it maps each item to its position, in list order, into
 * intList.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import com.torveria.duapp.common.exposure.AreaPositionItem

class ModuleExposureStateHelperItemsCallback: Function1<List<AreaPositionItem>, Unit>{
    override fun invoke(list: List<AreaPositionItem>) {
        val intList = list.map { it.position }
        throw NullPointerException()
    }
}
