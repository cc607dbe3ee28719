package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *   协议
 *
 **/
@Parcelize
data class AgreementVO(
    var agreementInfos: List<AgreementInfo>? = null,
    var agreementTitle: String? = null) : Parcelable
