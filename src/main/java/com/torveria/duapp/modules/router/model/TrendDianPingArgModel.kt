package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 点评页参数
 * @param entryId 入口id
 * @param spuId Spu id
 * @param isActivityFloating 是否是活动悬浮窗
 * @param propertyValueId 商品属性id
 * @param firstSpuId 第一个spuId
 * @param platformIndex 平台索引
 */
@Parcelize
data class TrendDianPingArgModel(
    var entryId: Long = 0, // int64: 入口id
    var spuId: String = "", // string: Spu id
    var isActivityFloating: Boolean = false, // 是否是活动悬浮窗
    var propertyValueId: Long = 0, // int64: 商品属性id
    var firstSpuId: Long = 0, // int64: 第一个spuId
    var firstPropertyValueId: Long = 0, // 第一个propertyValueId
    var v529VideoAB: Int = 0, // int32: ab实验
    var tabId: Int = -1, // int32: tab id
    var labelId: Long = 0, // int64: 标签id
    var labelType: Int = 0, // int32: 标签类型
    var childLabelId:Long=0,//int64, 子标签id
    var star:Int=-1,//int32 初始评分
    var contentId:Long=0,
    var evaluateDetailModel: Parcelable?=null,
    var isActivityDrawer:Boolean=false,// 是否是活动抽屉
    var isExpandHiddenLabels:Boolean=false,// 是否展开隐藏标签
    var platformIndex: Int = 0, // int32: 平台索引
    var mainContentIds: String = "", // 主内容ids

) : Parcelable
