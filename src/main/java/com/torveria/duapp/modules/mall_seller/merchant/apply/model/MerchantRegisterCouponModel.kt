/*
 * Bundles coupon offer data with three button models, parcelable so it can pass between Android
 * components.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MerchantRegisterCouponModel(
    val isValid : Int,
    val receiveDesc : String?,
    val coupons : List<MerchantRegisterCoupon>?,
    val biddingBtn : BiddingBtnModel?,
    val exitBtn : ExitBtnModel?,
    val biddingInviteBtn : BiddingInviteBtnModel?,
) : Parcelable
