/*
 * Singleton factory that supplies HighPriceSellerGuideStore instances on demand.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import com.torveria.duapp.modules.seller_order.utils.HighPriceSellerGuideStore

object HighPriceSellerGuideStoreProvider : Function0<HighPriceSellerGuideStore> {
    override fun invoke(): HighPriceSellerGuideStore {
        // Each call builds a new store; nothing is cached here.
        return HighPriceSellerGuideStore()
    }
}
