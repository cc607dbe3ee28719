package com.torveria.duapp.modules.du_mall_common.model.order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Description 鉴定报告
 */
@Parcelize
data class IdentifyReport(
    val laboratoryAppearanceIdentifyInfo: AppearanceIdentifyInfo?,
    val identifyBrandLinkUrl: String?,
    val laboratoryIdentifyMethodInfo: LaboratoryIdentifyInfo?,
    val title: String?
) : Parcelable
