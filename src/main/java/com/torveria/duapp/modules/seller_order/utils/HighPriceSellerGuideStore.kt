package com.torveria.duapp.modules.seller_order.utils

import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.MmkvUtils

/**
 * Message ids of the high-price seller performance guide, persisted in MMKV as JSON.
 * Falls back to an empty set when the stored value cannot be parsed.
 */
class HighPriceSellerGuideStore {
    @JvmField
    val msgIds: MutableSet<String>?

    init {
        // "[]" is the fallback, so nothing stored yet parses to an empty set.
        val json = MmkvUtils.get("[]", "HighPriceSellerPerformanceGuideMsgIds", null) as String?
        this.msgIds = runCatching {
            // A parse failure gives an empty mutable set, but a null parse result leaves msgIds
            // null.
            GsonHelper.fromJson(json, Set::class.java, "GsonHelper_fromJson") as MutableSet<String>?
        }.getOrElse { mutableSetOf<String>() }
    }
}
