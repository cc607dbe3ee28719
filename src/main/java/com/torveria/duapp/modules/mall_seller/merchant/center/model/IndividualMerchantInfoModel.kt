package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 个体户商家中心信息
 *
 */
@Parcelize
data class IndividualMerchantInfoModel(
        val merchantMenuResponse: MerchantMenuResponse? = null,
        val dataCenterMenuResponse: DataCenterMenuResponse? = null,//数据中心
        val taskMenuResponse: TaskMenuResponse? = null,//待办任务
        val toolMenuResponse: ToolMenuResponse? = null,//商家工具
        val announcementMenuResponse: AnnouncementMenuResponse? = null,//公告
        val resourceMenuResponse: ResourceMenuResponse? = null,
        val biddingMenuResponse: BiddingMenuResponse? = null,//出价
        val itemMenuResponse: ItemMenuResponse? = null,//商品管理
        val orderMenuResponse: OrderMenuResponse? = null,//订单管理
        val depositMenuResponse: DepositMenuResponse? = null,//保证金
        val illegalMenuResponse: IllegalMenuResponse? = null,//违规
        @SerializedName("popoutMenuResponse")
        val popupMenuResponse: PopupMenuResponse? = null,
) : Parcelable
