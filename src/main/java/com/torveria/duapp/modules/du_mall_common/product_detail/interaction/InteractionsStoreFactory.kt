/*
 * Produces a new empty HashMap on each call, so no map is shared.
 */
package com.torveria.duapp.modules.du_mall_common.product_detail.interaction

import java.util.HashMap

private object InteractionsStoreFactory : () -> HashMap<Any, Any?> {
    override fun invoke(): HashMap<Any, Any?> {
        return HashMap()
    }
}
