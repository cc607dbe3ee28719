/*
 * Plain value pairing an Int received value with a nullable jumpUrl.
 */
package com.torveria.duapp.libs.common_search.model

data class ReceiveDirectAreaCouponModel(
    val received:Int,
    val jumpUrl: String?
)
