/*
 * Carries one product entry with its listing, apply and audit fields as a parcelable data class,
 * so it can be put in an Intent or Bundle; auditIcon turns auditStatus into an image URL on each
 * read.
 */
package com.torveria.duapp.modules.depositv2.module.apply.model

import android.os.Parcelable
import app.host.HostConfig
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only the constructor properties, in declared order.
 */
@Parcelize
data class DepositSearchModel(
    var productId: Long,
    var logoUrl: String?,
    var title: String?,
    var articleNumber: String?,
    var advancePaymentLabelDesc: String?,
    var minRateStr: String?,
    var activityLogo: String?,
    var hasRemainStore: Int,
    var applyAvailable: Boolean,
    var limitSeller: Boolean,
    var detailType: Int,
    val buttonText: String?,
    val blackListCheck: Boolean,
    val auditStatus: Int?,
    val auditStatusDesc: String?,
    val auditFailureReason: String?,
    val detailUrl: String?
): Parcelable {
    // Not part of the constructor, so it is left out of equals, hashCode, toString and the parcel
    var expendState: Int = 0

    /**
     * No backing field, so it is never parcelled; any auditStatus other than 1, 2 or 3, null
     * included, yields null.
     */
    val auditIcon: String?
        get() {
            // The host prefix is fetched again on every read.
            val cdnUrl = HostConfig.getHttpsUrl("apk")
            return if (auditStatus == 1)
                "$cdnUrl/duApp/Android_Config/resource/mall/image_online/plugin/\u56fe\u6807-2.png"
            else {
                if (auditStatus == 2)
                    "$cdnUrl/duApp/Android_Config/resource/mall/image_online/plugin/Subtract.png"
                else {
                    if (auditStatus == 3)
                        "$cdnUrl/duApp/Android_Config/resource/mall/image_online/plugin/\u56fe\u6807-3.png"
                    else {
                        null
                    }
                }
            }
        }
}
