/*
 * Holds an optional avatar and user name, both null by default.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

data class HideLastSoldModel(
        val avatar: String? = null,
        val userName: String? = null) {

}
