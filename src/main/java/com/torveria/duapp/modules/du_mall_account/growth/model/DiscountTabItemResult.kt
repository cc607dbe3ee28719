/*
 * Describes one discount tab, with every field nullable and defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_account.growth.model

data class DiscountTabItemResult(
    val tabName: String? = null,
    val tabId: String? = null,
    val acm: String? = null,
    val tabExtInfo: String? = null,
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var traceId: String? = null
}
