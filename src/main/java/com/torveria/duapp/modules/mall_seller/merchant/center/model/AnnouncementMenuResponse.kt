/*
 * Parcelable announcement menu state: an unread count with a badge flag, an optional notice list
 * and an auction grey flag; three of its fields have no defaults.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AnnouncementMenuResponse(
    val showNumber: Boolean,    //展示数字红点
    val unReadCount: Int,      //未读数量
    val existUnReadAnnouncement: Boolean = false,    //存在未读数量
    val noticeList: List<Notice>? = null,      //公告列表
    val biddingGray: Boolean,   //拍卖灰度
) : Parcelable
