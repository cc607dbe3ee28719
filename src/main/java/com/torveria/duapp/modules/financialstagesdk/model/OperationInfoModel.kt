/*
 * Carries one operation payload, such as texts, image URLs, button labels, loan and coupon values
 * and action data, as an immutable value where every field has a default, so a partly filled
 * source still yields an instance. Parcelable support lets it travel through Android Bundles and
 * Intents.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and the CREATOR from these constructor properties, so
 * every parameter, including the nested Action, ActionView and ContentListItemModel types, must be
 * a type it can parcel. With no arguments, all fields are null except countingFlag, which is
 * false.
 */
@Parcelize
data class OperationInfoModel constructor(
    val operationInfoJson: String? = null,
    val hintInfo: String? = null,
    val actionInfo: String? = null,
    val rateText: String? = null,
    val imgUrl: String? = null,
    val imgUrlSnapshot: String? = null,
    val semiFloatingLayerImgUrl: String? = null,
    val semiFloatingLayerImgUrlSnapshot: String? = null,
    val imgSize: String? = null,
    val semiFloatingLayerImgSize: String? = null,
    val bizType: String? = null,
    val countingFlag: Boolean = false,
    val defaultParams: Map<String, String>? = null,
    val actionResult: String? = null,
    val actionMessage: String? = null,
    val operationSpmObj: Map<String, String>?= null,
    val actionList: List<Action>? = null,
    val buriedInfo :String? = null, // 埋点
    val title: String? = null,
    val content: String? = null,
    val leftBtnTitle: String? = null,
    val btnTitle: String? = null,
    val rightBtnTitle: String? = null,
    val pageUrl: String? = null,
    val position: String? = null,   // 位置
    val windowType: String? = null,
    val countingSceneCode: String? = null,
    val actionView : ActionView? = null,
    val submitBtnText: String? = null,
    val btnImgUrl: String? = null,
    val submitBtnPosition: String? = null,
    val existedCoupon: String? = null,
    val initLoanAmount: String? = null,
    val discountLoanAmount: String? = null,
    val couponId: String? = null,
    val contentList:List<ContentListItemModel>? = null,
    val styleType: String? = null,
    val leftImgUrl: String? = null,
    val btnText: String? = null,
    val bubText: String? = null,
    val mainTitle: String? = null,
    val subTitle: String? = null,
    val loopText: String? = null,
    val icon: String? = null,
    val financeEntrance: String? = null
): Parcelable
