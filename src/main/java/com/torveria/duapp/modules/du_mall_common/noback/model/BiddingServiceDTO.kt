/*
 * Holds the bidding service section as a Parcelable value: click state, agreement list, dialog
 * option, FAQ and tip texts and an icon URL. Only canClick must be given; every other property
 * defaults to null, or false for beOrderCancelToConsignGray, so a caller can build it from a
 * partial set.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes and reads the constructor properties in declaration order, so AgreementInfo,
 * BiddingOption and ProtocolTips must be types it can put into a Parcel.
 */
@NoArgSupport
@Parcelize
data class BiddingServiceDTO (
    val canClick: Boolean,                  // 是否可点击
    val agreementInfo: List<AgreementInfo>? = null, //协议数据
    val biddingOption: BiddingOption? = null,       //弹框数据
    val noBackFaq: String? = null,                  // 服务无忧问号数据
    val title: String? = null,                      // 出价服务标题
    val explain: String? = null,                   // 标签文案
    val tag: String? = null,                       // 服务支持文件
    val cannotClickToast: String? = null,          // 不可点击toast
    val curAgreementText: String? = null,          // 当前协议文案
    val subOrderNo: String? = null,                // 上个订单号
    val protocolTips: ProtocolTips? = null,         // 低价无法使用服务tips
    val faqTitle: String? = null,                  // 服务无忧标题
    val serviceChoiceDesc: String? = null,       // 服务无忧 选择弹窗
    val serviceExemptionDesc: String? = null,    // 服务无忧弹framer
    val beOrderCancelToConsignGray: Boolean = false,
    val popUpWindowText: String? = null,                // 禁用弹框文案
    val blackListDisabledText: String? = null,          // 黑名单禁用文案
    val iconUrl: String? = null,        //服务图标
) : Parcelable
