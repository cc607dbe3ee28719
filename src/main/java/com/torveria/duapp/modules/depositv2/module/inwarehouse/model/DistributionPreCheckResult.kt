package com.torveria.duapp.modules.depositv2.module.inwarehouse.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 代入仓校验结果
 */
@Parcelize
data class DistributionPreCheckResult(
    /**
     * 是否通过
     */
    var pass: Boolean = false,

    /**
     * 协议签署校验
     */
    var distributionProtocolSignValidationResp: DistributionProtocolSignValidation? = null,

    /**
     * 保证金校验
     */
    var userFundValidationResp: UserFundValidation? = null
) : Parcelable
