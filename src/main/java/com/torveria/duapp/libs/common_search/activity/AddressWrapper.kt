/*
 * Routes each observed value by kind. Kind 0 hands the value to the target as a one-argument
 * function. Any other kind reads the value as a scan-code result and checks that its uniqueId
 * matches the SellerValidHelper's requestId. When they match, the helper's activity is still alive
 * and the scan code is non-empty, it starts a UPC sell-list query for the helper's pendingSpuId.
 */
package com.torveria.duapp.libs.common_search.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.utils.SellerValidHelper
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.utils.UpcQueryCallback
import app.log2.AppLogger
import scan.ScanCodeResultEvent

class AddressWrapper(private val target: Any,
                     private val kind: Int) : Observer<Any?> {
    // kind 0 forwards the value to a callback; any other kind handles a scan-code result
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(any: Any?) {
        when (this.kind) {
            // The unchecked cast assumes kind 0 was built with a function target taking Any?; the
            // lambda receives null values as they are.
            0 -> (target as (Any?) -> Unit)(any)
            else -> {
                val event = any as ScanCodeResultEvent?
                if (event != null) {
                    // Any non-zero kind requires a SellerValidHelper target. Any other target
                    // makes this cast throw ClassCastException.
                    target as SellerValidHelper
                    // A null uniqueId never matches, even when requestId is also null, so untagged
                    // scan results are ignored.
                    val match: Boolean =
                        event.uniqueId != null && event.uniqueId == target.requestId
                    // Logged at error level for every non-null event, matched or not, so
                    // mismatches can be traced.
                    AppLogger.tag("SellerValidHelper")
                        .error("SellerValidHelper SellScanCodeResultEvent: " + event + ", currentScanCodeUniqueId: " + target.requestId + ", match: " + match)
                    if (match) {
                        val activity: FragmentActivity = target.activity
                        if (isActivityAlive(activity)) {
                            val code: String? = event.scanCode
                            // A null or empty scan code skips the query entirely.
                            if (!code.isNullOrEmpty()) {
                                MallCommonApi.queryUpcSellList(target.pendingSpuId, code,
                                    UpcQueryCallback(target, code, activity))
                            }
                        }
                    }
                }
            }
        }
    }
}
