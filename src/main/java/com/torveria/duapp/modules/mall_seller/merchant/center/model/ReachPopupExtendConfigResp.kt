/*
 * Parcelable data class with a popup's title, content and two buttons, each button given as text,
 * action type and target URL; every field may be null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *
 * 弹窗内容
 */
@Parcelize
data class ReachPopupExtendConfigResp(
    // 标题
    val title: String?,
    // 内容
    val content: String?,
    // 主按钮文案
    val mainBtnText: String?,
    // 主按钮动作类型
    val mainBtnActionType: String?,
    // 主按钮动作所对应的url
    val mainBtnActionUrl: String?,
    // 辅助按钮文案
    val assistBtnText: String?,
    // 辅助按钮动作类型
    val assistBtnActionType: String?,
    // 辅助按钮动作所对应url
    val assistBtnActionUrl: String?
) : Parcelable {

    /**
     * Declares no members of its own.
     */
    companion object
}
