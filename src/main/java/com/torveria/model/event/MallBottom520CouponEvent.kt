/*
 * Event with a status, newbie type, order rebate flag and optional extra JSON, where every field
 * has a default.
 */
package com.torveria.model.event

import org.json.JSONObject

data class MallBottom520CouponEvent @JvmOverloads constructor(
    val status: Int = 0,
    val newbieType: String? = null,
    val hasOrderRebate: Boolean = false,
    val extJson: JSONObject? = null
)
