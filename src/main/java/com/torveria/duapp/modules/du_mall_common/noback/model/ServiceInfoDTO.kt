/*
 * Holds the nullable titles, links and text lists for a service hover popup. @Parcelize generates
 * the Parcelable code so an instance can be written to a Parcel, and every field defaults to null,
 * so readers must handle each one being absent.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

/**
 * BiddingOption, PopupInfo and AfterSaleContent must be types Parcelize can write, or the
 * generated Parcelable code will not compile.
 */
@NoArgSupport
// 服务hover弹层
@Parcelize
data class ServiceInfoDTO(// 二级标题
    var attention: String? = null,// 链接
    var attentionLinkUrl: String? = null,// 交易选项
    var biddingOption: BiddingOption? = null,// 服务介绍列表
    var contents: List<String>? = null,// 服务提示（弹窗）
    var popupInfo: PopupInfo? = null,// 协议标题1
    var protocolOne: String? = null,// 协议链接1
    var protocolOneUrl: String? = null,// 协议标题2
    var protocolTwo: String? = null,// 协议链接2
    var protocolTwoUrl: String? = null,// 尾部文案
    var tail: String? = null,// 尾部文案链接
    var tailLinkUrl: String? = null,// 服务标题
    var title: String? = null,
    var afterSaleContents: List<AfterSaleContent>? = null,
    var innerTitle: String? = null
) : Parcelable
