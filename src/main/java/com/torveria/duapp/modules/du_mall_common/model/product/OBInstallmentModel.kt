/*
 * Describes one installment option as a Parcelable data class, with display width, height and
 * method code kept as mutable body fields.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable

import app.display.ScreenUtils

import kotlinx.android.parcel.Parcelize

/**
 * 分期信息
 */
@Parcelize
data class OBInstallmentModel(
    val fqNum:Int? = null, //分期数
    val skuId:String? = null,
    val monPay:String? = null, //月还款
    val defaultSelect:Boolean = false, //是否是默认选项
    val methodInstruction: String? = null,  //默认的用法说明
    val isOpen:Boolean = false,
    val installmentTitle:String? = null,
    val installmentDesc:String? = null,
    val totalRepayFeeDesc:String? = null,
    val annualRate:String? = null,
    val benefitContent:String? = null
): Parcelable {
    // 不参与序列化、equals 与 hashCode
    var methodCode:String? = ""
    /**
     * Starts as 136 dp in pixels for each new instance, including after unparceling, since body
     * fields are not written to the parcel.
     */
    var realWidth:Int = ScreenUtils.dpToPx(136)
    /**
     * Likewise, defaults to 48 dp in pixels.
     */
    var realHeight:Int = ScreenUtils.dpToPx(48)
}
