package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 协议信息
 */
@Parcelize
data class AgreementInfo(
    var closeHint: String? = null,
    var desc: String? = null,
    var enable: Boolean? = null,
    var id: Long? = 0L) : Parcelable
