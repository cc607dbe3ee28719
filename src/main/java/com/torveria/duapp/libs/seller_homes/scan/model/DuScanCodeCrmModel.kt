/*
 * Holds one CRM campaign entry for a station event as an immutable Parcelable value, with its
 * display text, background image, button title, jump target and creator details, so it can be
 * passed between Android components.
 */
package com.torveria.duapp.libs.seller_homes.scan.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DuScanCodeCrmModel(
    val id: Long = 0,
    val stationEventId: Long = 0,// 活动id
    val type: Int = 0,// 	类型
    val imgUrl: String? = null,// 背景图
    val title: String? = null,// 标题
    val content: String? = null,// 内容
    val buttonTitle: String? = null,// 按钮标题
    val jumpName: String? = null,// 跳转标题
    val jumpUrl: String? = null,// 跳转链接
    val note: String? = null,// 备注
    val createUser: String? = null,// 创建人
    val createUserId: Long = 0,// 创建人id
    val createTime: Long = 0,// 创建时间
) : Parcelable {
    /**
     * Lists every property in declaration order, and null text fields print as null.
     */
    override fun toString(): String {
        return "DuScanCodeCrmModel(id=$id" +
                ", stationEventId=$stationEventId" +
                ", type=$type" +
                ", imgUrl=$imgUrl" +
                ", title=$title" +
                ", content=$content" +
                ", buttonTitle=$buttonTitle" +
                ", jumpName=$jumpName" +
                ", jumpUrl=$jumpUrl" +
                ", note=$note" +
                ", createUser=$createUser" +
                ", createUserId=$createUserId" +
                ", createTime=$createTime" +
                ")"
    }
}
