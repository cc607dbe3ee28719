/*
 * Visible-position callback that returns without effect on an empty list, and otherwise sorts the
 * positions and throws NullPointerException.
 */
package com.torveria.duapp.common.recyclerview.adapter

import kotlin.Unit

class InitAllVisibleListener  : Function1<List<Int>, Unit> {

    override fun invoke(exposedItems: List<Int>) {
        if (exposedItems.isNotEmpty()) {
            val sortedList = exposedItems.sorted()
            sortedList.size
            throw NullPointerException()
        }
    }
}
