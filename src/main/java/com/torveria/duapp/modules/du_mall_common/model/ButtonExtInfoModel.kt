/*
 * Holds optional extra data that a button carries, such as order ids, self-delivery permission,
 * dialogs, image upload limits and write-off forms, and passes it between Android components as a
 * Parcelable. Every field has a default, so a model built with no arguments is valid, and
 * canUseSelfDelivery is the only flag that defaults to true.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.seller.model.OrderTicketInfoModel
import com.torveria.duapp.modules.du_mall_common.seller.model.OutsideOrderNoInfoModel
import com.torveria.duapp.modules.du_mall_common.seller.model.TopBannerInfoModel
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * Parcelize builds the parcel code from the primary constructor only, so a new field must go there
 * to survive parceling. receiveParam, marked RawValue, is written as a generic value and must hold
 * a type Parcel can write, or writing fails.
 */
@Parcelize
data class ButtonExtInfoModel(
    val orderEvalId: Long? = null,
    val orderShareType: String? = null,
    val retainDialog: SellerCloseOrderRetainDialog? = null, // 卖家关单挽留弹窗
    val taskId: String? = null,
    val jumpSource: String? = null, // 标记订单跳转来源
    val valueAddedOrderNo: String? = null, // 关联增值服务订单号
    val mainContentId: String? = null,
    val retainTestVal: Int = 0, // ab 测试值
    val errorGoods2DepositNo: String? = null,
    val canUseSelfDelivery: Boolean = true,// 是否允许卖家发货
    val forbidButtonReason: String? = null,// 按钮置灰原因
    val selfDeliveryDisabledDialog: DialogInfo? = null, // 不允许发货提示框
    val canTransIntercept: Boolean = false, //按钮是否被拦截
    val text: String? = null,
    val maskMobile: String? = null,
    val perfumeFlag: Boolean = false,
    val sellerDeliveryTips: String? = null,
    val maximumQuantity: Int? = null, //最大图片数量
    val maximumFileSize: Int? = null, //最大图片大小
    val writeOffPlatformList: List<WriteOffPlatformModel>? = null, //线上核销平台列表
    val formItemList: List<VirtualOrderFormModel>? = null, //线上核销填写表单信息
    val virtualDeliveryType: Int? = null,
    val receiveParam: @RawValue Any? = null,
    val isSafe: Boolean = false,
    val jumpTips: String? = null,//跳转说明
    val defaultTab: String? = null,
    val topBannerInfo: TopBannerInfoModel? = null,
    val outsideOrderNoInfo: OutsideOrderNoInfoModel? = null,
    val ticketInfo: OrderTicketInfoModel? = null, // 卡券信息
    val isTrack: Boolean? = null,//定制埋点
    val addressId: Long? = null, //发货地址id
    val pintuanId: String? = null,
    var subButtonCount: Int? = null,
    var popUpAction: String? = null,
) : Parcelable {
    // Empty companion, so it adds nothing to the parceled state.
    companion object
}
