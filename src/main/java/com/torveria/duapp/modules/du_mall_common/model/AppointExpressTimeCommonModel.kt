package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description 封装 [AppointExpressTimeRequestModel] 和 [AppointExpressTimeDialogInputModel]
 */
@Parcelize
data class AppointExpressTimeCommonModel(
    val requestModel: AppointExpressTimeRequestModel?,
    val inputModel: AppointExpressTimeDialogInputModel?
): Parcelable
