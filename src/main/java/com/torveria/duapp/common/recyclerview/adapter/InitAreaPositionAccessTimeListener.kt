/*
 * Callback for area position items that sorts them with ExposureItemComparator and maps them to
 * their positions; it does nothing more for an empty list and otherwise throws
 * NullPointerException.
 */
package com.torveria.duapp.common.recyclerview.adapter

import com.torveria.duapp.common.exposure.AreaPositionItem
import kotlin.Unit

class InitAreaPositionAccessTimeListener : Function1<List<AreaPositionItem>, Unit> {

    override fun invoke(exposedItems: List<AreaPositionItem>) {

        val sortedList = exposedItems.sortedWith(ExposureItemComparator())
        val positions = sortedList.map { it.position }


        if (sortedList.isNotEmpty()) {
            positions[0]
            throw NullPointerException()
        }
    }
}
