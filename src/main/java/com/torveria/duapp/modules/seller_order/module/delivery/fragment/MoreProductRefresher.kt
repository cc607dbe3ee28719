/*
 * Replaces the last DeliveryMoreProductModel placeholder in the module adapter with a newly loaded
 * list of items.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import com.torveria.duapp.modules.seller_order.module.delivery.view.DeliveryMoreProductModel

class MoreProductRefresher(private val fragment: AppointPickUpFragment) : (List<Any>?) -> Unit{
    override fun invoke(list: List<Any>?) {
        val moduleAdapter = fragment.moduleAdapter
        val items = moduleAdapter.items
        // indexOfLast yields -1 when no placeholder exists, and the removal runs only when
        // isPositionInvalid rejects the index. For example, with items [A, B, More], index 2 is
        // removed and the new list is then appended after B.
        val index = items.indexOfLast { it is DeliveryMoreProductModel }
        if (!moduleAdapter.isPositionInvalid(index)) {
            items.removeAt(index)
            moduleAdapter.notifyItemRemoved(index)
        }
        // A null list is treated as empty, so the placeholder is removed and nothing is appended.
        moduleAdapter.appendItems(list ?: emptyList())
    }
}
