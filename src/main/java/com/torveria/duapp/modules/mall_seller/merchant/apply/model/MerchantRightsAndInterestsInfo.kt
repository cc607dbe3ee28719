/*
 * Models the merchant rights-and-interests data: benefit entries, text, a title image, a share
 * link and a retention block of coupons and further benefits. Coupon, MoreBenefit and Retain are
 * Parcelable, while Benefit and the outer class are not.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default of null or false, so an instance can be built with no arguments.
 */
data class MerchantRightsAndInterestsInfo(
    val benefits: List<Benefit>? = null,
    val content: String? = null,
    val retain: Retain? = null,
    val title: String? = null,
    val titlePicUrl: String? = null,
    val shareLink: ShareLinkModel? = null,
    /*是否是企业商家*/
    val isEnterpriseMerchant: Boolean = false,
    val interceptReminder: String? = null
) {
    data class Benefit(
        val content: String? = null,
        val title: String? = null,
        val url: String? = null,
        val vapUrl: String? = null
    )

    /**
     * amount defaults to 0 but stays nullable, so an explicit null still reaches callers.
     */
    @Parcelize
    data class Coupon(
        val amount: Long? = 0,
        val limitDesc: String? = null,
        val thresholdDesc: String? = null,
        val title: String? = null,
        val validTimeEnd: String? = null,
        val validTimeStart: String? = null
    ) : Parcelable

    @Parcelize
    data class MoreBenefit(
        val content: String? = null,
        val title: String? = null,
        val url: String? = null
    ) : Parcelable

    @Parcelize
    data class Retain(
        val content: String? = null,
        val coupons: List<Coupon>? = null,
        val moreBenefits: List<MoreBenefit>? = null,
        val totalAmount: Long? = 0,
        val shareInfo: ShareInfoModel? = null
    ) : Parcelable
}
