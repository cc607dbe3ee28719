/*
 * Holds process-wide screenshot state: per-marker resume times in epoch seconds, a map keyed by a
 * nullable marker, and mutable exclusion lists of page paths and H5 URLs. trackResumeTime attaches
 * an observer that writes a marker's time on resume and removes it on pause, so a present entry
 * means that owner is resumed.
 */
package com.torveria.duapp.common.utils.screenshot

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.host.HostConfig

object ScreenShotUtils {
    @JvmField
    val resumeTimes = HashMap<ScreenShotMarker, Long>()

    @JvmField
    val exclusiveResumeTimes = HashMap<ScreenShotMarker?, Long>()

    @JvmField
    val excludedPagePaths = mutableListOf(
        "/product/ProductDetailPage",
        "/product/ProductDetail",
        "/product/ProductDetailV3",
        "/shop_cart/ShopCartPage",
        "/product/ProductDetailV4",
        "/product/ProductFloatingDetailV3",
        "/product/collect/list",
        "/order/buyer/orderList",
        "/order/askPrice/list",
        "/product/BrandDetailPageV2",
        "/product/BrandDetailPage",
        "/product/BrandDetailPageV3",
        "/product/mySubscribeList",
        "/order/buyer/OrderDetail",
        "/account/MyWalletPage",
        "/search/CommonSearchResult",
        "/search/CommunitySearchResultPage",
        "/product/search/ProductSearchResult",
        "/order/buyer/OrderDetail",
    )

    /**
     * Each entry joins the URL HostConfig builds for "m" with a path, computed once when this
     * object is first initialized.
     */
    @JvmField
    val excludedH5Paths = mutableListOf(
        "${HostConfig.getHttpsUrl("m")}/installment",
        "${HostConfig.getHttpsUrl("m")}/loan",
        "${HostConfig.getHttpsUrl("m")}/rn-activity/security-center/verification/qa"
    )

    @JvmStatic
    fun trackResumeTime(owner: LifecycleOwner, marker: ScreenShotMarker) {
        // A destroyed lifecycle delivers no further resume events, so registering an observer
        // would record nothing.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        if (!resumeTimes.containsKey(marker)) {
            // On registration the lifecycle replays events up to its current state, so an owner
            // that is already resumed records its time at once.
            owner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // Milliseconds are floored to whole seconds, e.g. 12_345 ms becomes 12.
                        resumeTimes[marker] = System.currentTimeMillis()/ 1000
                    }
                    if (event == Lifecycle.Event.ON_PAUSE) {
                        resumeTimes.remove(marker)
                    }
                }
            })
        }
    }
}
