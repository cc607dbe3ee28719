/*
 * Holds one brand exhibition banner's display data along with a locally tracked appointment status
 * and a timestamp. Status reads prefer a value set through updateRealStatus over
 * appointmentStatus. Each real change restamps lastUpDataTime with the current time minus the init
 * service's time.
 */
package com.torveria.duapp.libs.common_search.model

import com.google.gson.JsonElement
import app.router.ServiceLocator

data class BrandExhibitionBannerInfo(
    val bgImage: String? = null,
    val productImage: String? = null,
    val sloganImage: String? = null,
    val sloganSubTitle: String? = null,
    val spuId: Long? = null,
    val propertyValueId: Long? = null,
    val logoUrl: String? = null,
    val sourceName: String? = null,
    val detailExtMap: Map<String, JsonElement> = mutableMapOf(),
    val brandId: Long? = null,
    val appointmentStatus: Int? = null,
    val activityCode: String? = null,
    val activityStartTime: Long? = null,
    val activityEndTime: Long? = null,
) {
    /**
     * Built once, on first access, from spuId and activityCode.
     */
    val bannerKey: BrandExhibitionBannerKey by lazy {
        BrandExhibitionBannerKey(spuId, activityCode)
    }
    /**
     * Declared in the class body, so it is left out of equals and hashCode, as lastUpDataTime is.
     */
    internal var realStatus: Int? = null

    // Current time minus the offset reported by the service
    var lastUpDataTime: Long = System.currentTimeMillis() - ServiceLocator.getInitService().getInitTime()
        private set

    fun getRealStatus(): Int? {
        return realStatus ?: appointmentStatus
    }

    fun syncLastUpDataTime(time: Long) {
        lastUpDataTime = time
    }

    fun updateRealStatus(status: Int) {
        val realStatus = getRealStatus()
        // Repeating the current status (for example, 2 when getRealStatus() returns 2) stores
        // nothing and keeps the old timestamp.
        if (realStatus == null || status != realStatus) {
            this.realStatus = status
            syncLastUpDataTime(
                System.currentTimeMillis() - ServiceLocator.getInitService().getInitTime()
            )
        }
    }

}
