/*
 * Lists the three ways the helper fills its suggestion popup.
 */
package com.torveria.duapp.modules.du_mall_address.helper

enum class AddressEditPoiType {
    NEARBY,
    SEARCH_NEARBY,
    SEARCH_REGION
}
