/*
 * Reacts to a tapped bill channel by either toggling the filter view or switching the selection to
 * that item and telling the listener.
 */
package com.torveria.duapp.modules.tcc.view

import com.torveria.duapp.modules.tcc.model.BillChannelItem

class BillChannelClickHandler(private val filterView: BillChannelFilterView) {

    fun onChannelSelected(item: BillChannelItem) {
        if (item.selected) {
            filterView.toggleVisibility()
        } else {
            item.selected = true
            filterView.listener?.updateChannel(item)
            // Sets the flag only on items equal to the tapped one and clears it on every other
            // item.
            filterView.adapter.items.forEach { it.selected = it == item }
            filterView.adapter.notifyDataSetChanged()
        }

    }
}
