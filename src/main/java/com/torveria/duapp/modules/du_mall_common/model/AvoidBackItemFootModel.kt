package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 避险挽留弹窗协议
 */
@Parcelize
data class AvoidBackItemFootModel(
    val agreementInfos: List<AgreementInfo>?,
    val agreementTitle: String?,
) : Parcelable
