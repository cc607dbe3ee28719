/*
 * Holds optional biometric-payment guide texts, icon, default selection and source position as a
 * parcelable value, with a derived flag that tests the source.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Only primary-constructor properties are parceled, so isBioPayGuide is recomputed from
 * marketSourcePos after unparceling.
 */
@Parcelize
data class PaySendExtraBioModel(

    /**
     * 副文案
     */
    val content: String? = null,

    /**
     * 获取默认勾选
     */
    val defaultSelect: Boolean? = null,

    /**
     * 支持的生物识别类型
     */
    val supportBioType: Int? = null,

    /**
     * 支付按钮副文案
     */
    val submitButtonContent: String? = null,

    /**
     * 取消支付按钮副文案
     */
    val cancelButtonContent: String? = null,

    /**
     * 图标
     */
    val guidIcon: String? = null,

    /**
     * 当前来源
     * bio_pay_guide_in_payment 免密支付引导
     */
    val marketSourcePos: String? = null

) : Parcelable {

    /**
     * Compares with the literal on the left, so a null marketSourcePos yields false.
     */
    val isBioPayGuide get() = "bio_pay_guide_in_payment" == marketSourcePos

}
