/*
 * Describes one sale record; every field has a default, so price is 0 and the text fields are null
 * when not set.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

data class SalesRecordInfo(
    val propertiesValues: String? = null,
    val price: Long = 0,
    val formatTime: String? = null
)
