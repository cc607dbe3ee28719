/*
 * Holds a title, content and two optional buttons, each with its own label, action type and action
 * URL. Every field may be null, and Parcelize generates the Parcelable code.
 */
package com.torveria.duapp.libs.seller_common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReachConfigExtendDto (
    // 标题
    val title: String? = null,
    // 内容
    val content: String? = null,
    // 主按钮文案
    val mainBtnText: String? = null,
    // 主按钮动作类型
    val mainBtnActionType: String? = null,
    // 主按钮动作url
    val mainBtnActionUrl: String? = null,
    // 辅助按钮文案
    val assistBtnText: String? = null,
    // 辅助按钮动作类型
    val assistBtnActionType: String? = null,
    // 辅助按钮动作url
    val assistBtnActionUrl: String? = null,
) : Parcelable {
    /**
     * The companion is empty and only gives extension functions a place to attach.
     */
    companion object
}
