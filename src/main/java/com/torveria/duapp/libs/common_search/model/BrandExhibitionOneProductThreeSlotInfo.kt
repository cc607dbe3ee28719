package com.torveria.duapp.libs.common_search.model

import app.router.ServiceLocator

/**
 * The one-product/three-slot section of a brand exhibition (SearchBrandBannerSlotView). Its
 * appointment status is kept the way BrandExhibitionBannerInfo keeps it: the status set here wins
 * over the server's appointmentStatus, and each change is time-stamped on the service clock.
 */
data class BrandExhibitionOneProductThreeSlotInfo(
    val bgImage: String? = null,
    val productImgUrl: String? = null,
    /** 1: the wide product image over a frosted layer; otherwise the plain product image. */
    val productImgStyle: Int? = null,
    val sloganImgUrl: String? = null,
    val bannerJumpUrl: String? = null,
    val spuId: Long? = null,
    val activityCode: String? = null,
    val appointmentStatus: Int? = null,
    val activityEndTime: Long? = null,
    val slots: List<BrandExhibitionOneProductThreeSlotItem>? = null,
) {
    /** Built from spuId and activityCode, as for the banner, so the status manager shares it. */
    val bannerKey: BrandExhibitionBannerKey by lazy {
        BrandExhibitionBannerKey(spuId, activityCode)
    }

    internal var realStatus: Int? = null
        get() = field ?: appointmentStatus

    var lastUpDataTime: Long = System.currentTimeMillis() - ServiceLocator.getInitService().getInitTime()
        private set

    fun updateRealStatus(status: Int) {
        // Only a changed status is stored and time-stamped.
        if (status != realStatus) {
            realStatus = status
            lastUpDataTime = System.currentTimeMillis() - ServiceLocator.getInitService().getInitTime()
        }
    }
}
