/*
 * Holds a confirmation popup's type, title, explanation and repeated content; @Parcelize generates
 * its Parcelable implementation.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConfirmationDetailModel(
    val type: String? = null, // 弹窗类型
    val title: String? = null,//用户确认详情提示标题
    val explain: String? = null,//用户确认详情提示内容
    val repeatingContent: String? = null,//重复内容
) :Parcelable {

}
