/*
 * Visible-position callback that sorts its input, returns on an empty list, and otherwise reads
 * the first position and throws NullPointerException.
 */
package com.torveria.duapp.common.recyclerview.adapter

import kotlin.Unit

class InitAreaPositionVisibleListener : Function1<List<Int>, Unit> {

    override fun invoke(exposedItems: List<Int>) {
        val sortedList = exposedItems.sorted()
        if (sortedList.isNotEmpty()) {
            sortedList[0]
            throw NullPointerException()
        }
    }
}
