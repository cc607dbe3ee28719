package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 弹窗埋点属性模型
 */
@Parcelize
data class FinanceDialogSensorInfoModel(
    /**场景*/
    val scene: String? = null,

    /**是否弹窗*/
    val isFinanceFloating: Boolean? = false,

    /**金融入口*/
    val financeEntrance: String? = null
) : Parcelable
