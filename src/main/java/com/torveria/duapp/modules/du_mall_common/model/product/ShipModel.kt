/*
 * Holds mutable, nullable exchangeDesc and exchangeUrl strings, and is marked with NoArgSupport.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import com.torveria.duapp.NoArgSupport

@NoArgSupport
data class ShipModel(
    var exchangeDesc: String?,
    var exchangeUrl: String?
)
