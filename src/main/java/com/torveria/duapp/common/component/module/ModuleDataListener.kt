package com.torveria.duapp.common.component.module

/**
 * A module view that hears its adapter's events: onEvent for an event sent to the view,
 * onVisible when the adapter reports its row visible (position and the row's data).
 */
interface ModuleDataListener {
    fun onEvent(eventType: Int, value: Any?) {
    }

    fun onVisible(position: Int, data: Any?) {
    }
}
