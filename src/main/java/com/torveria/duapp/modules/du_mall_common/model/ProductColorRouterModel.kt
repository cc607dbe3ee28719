/*
 * Holds four nullable fields: display text, route type, route URL and a params model, each
 * defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_common.model

data class ProductColorRouterModel(
    val text: String? = null,
    val routeType: String? = null,
    val routeUrl: String? = null,
    val params: HomogeneityCommonRouterModel? = null
) {
    override fun toString(): String {
        return "ProductColorRouterModel(text=$text, routeType=$routeType, routeUrl=$routeUrl, params=$params)"
    }
}
