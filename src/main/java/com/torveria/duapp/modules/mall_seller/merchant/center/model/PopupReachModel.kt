/*
 * Holds a reach popup's settings as a Parcelable data class, so it can be passed in a Bundle; the
 * style checks compare styleType with fixed strings, and extendConfigResp holds optional text and
 * button content.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *
 * 触达弹窗
 */
@Parcelize
data class PopupReachModel(
    // 是否支持关闭
    val closeFlag: Int,
    val desc: String?,
    val name: String?,
    val popupId: Long,
    // 是否跳转
    val skipFlag: Int,
    val skipUrl: String?,
    val styleUrl: String?,
    // 弹窗类型，NOTICE、PIC、CUSTOMIZE
    val styleType: String?,
    val neZhaUrl: String?,

    // 是否强阅
    val forceRead: Int,
    // 强阅时长
    val forceReadDuration: Int,
    val extendConfigResp: ReachPopupExtendConfigResp?

) : Parcelable {

    /**
     * This is an exact, case-sensitive match, so a null styleType fails every check.
     */
    fun isCustomize(): Boolean {
        return styleType == "CUSTOMIZE"
    }

    fun isNotice(): Boolean {
        return styleType == "NOTICE"
    }

    /**
     * A styleType other than these three strings matches none of the checks.
     */
    fun isPic(): Boolean {
        return styleType == "PIC"
    }
}
