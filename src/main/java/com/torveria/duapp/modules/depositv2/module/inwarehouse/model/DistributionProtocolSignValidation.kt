/*
 * Parcelable result of the protocol-signing check, holding a pass flag, signing page texts and the
 * merchant protocols still to sign.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties.
 */
@Parcelize
data class DistributionProtocolSignValidation(

    /**
     * 是否通过
     */
    var pass: Boolean = false,

    /**
     * 签署协议页面标题
     */
    var signProtocolPageTitle: String? = null,

    /**
     * 签署协议按钮文案
     */
    var signProtocolButtonText: String? = null,

    /**
     * 协议介绍文案
     */
    var protocolIntroText: String? = null,

    /**
     * 待签署的协议列表
     */
    var merchantProtocolDTOList: List<MerchantProtocol>? = null,

) : Parcelable
