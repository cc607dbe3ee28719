/*
 * Holds agreement data parsed by fastjson, with each JSON key matching its property name and
 * missing keys left null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class AgreementInfo(
        @JSONField(name = "h5LocationUrl") val h5LocationUrl: String? = null,
        @JSONField(name = "title") val title: String? = null,
        @JSONField(name = "templateNo") val templateNo: String? = null,
        @JSONField(name = "channelCode") val channelCode: String? = null,
        @JSONField(name = "bankName") val bankName: String? = null) :
    Parcelable
