/*
 * Describes a price label with a full and a short item list plus point maps. toInfoList turns the
 * chosen list into one map per item, and canDowngrade reports whether the short list has entries.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import com.torveria.duapp.modules.du_mall_common.extension.toSafeString

data class BuyPriceLabelDetailModel(
    val bgColor: String? = null,
    val action: String? = null,
    val tagExtraInfo: String? = null,
    val tagItems: List<BuyPriceLabelDetailItemModel>? = null,
    val shortTagItems: List<BuyPriceLabelDetailItemModel>? = null,
    val pointMap: Map<String, Any>? = null,
    val globalPointMap: Map<String, Any>? = null,
    val tagGroup: String? = null,
    val secondAction: BuyPriceLabelSecondActionModel? = null,
    val routeMap: BuyPriceLabelRouteMapModel? = null,
    val flowingLightType: String? = null,
    val flowingLightFreqDailyMax: Int? = null,
) {
    fun toInfoList(downgrade: Boolean): Any? {
        // When downgrade is true the short list is used; a null chosen list returns null, and an
        // empty one returns an empty list.
        val items = if (downgrade) shortTagItems else tagItems
        return items?.map { info ->
            val baseMap = mapOf(
                "tag_type" to (info.type ?: ""),
                "tag_title" to (info.value ?: ""),
            )
            // On a key clash, pointMap values replace tag_type and tag_title, because the
            // right-hand map wins in a plus.
            baseMap + (pointMap ?: emptyMap())
        }
    }

    fun canDowngrade() = shortTagItems.isNullOrEmpty() == false

    val couponLimit: String
        get() {
            return globalPointMap?.get("coupon_limit").toSafeString()
        }
}
