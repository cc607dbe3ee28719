/*
 * Collector that hands each emitted list to the activity's form adapter through setItems.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import kotlinx.coroutines.flow.FlowCollector

internal class ItemsCollector(
    private val activity: AddressEditActivityV2
) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        activity.formAdapter.setItems(value)
    }
}
