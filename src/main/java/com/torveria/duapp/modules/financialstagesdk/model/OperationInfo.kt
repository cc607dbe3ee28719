/*
 * Parcelable pairing of operation details, a tracking map and a primary-button flag.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class OperationInfo(
    /**
     * 操作信息
     */
    val operationInfo: OperationInfoModel? = null,
    /**
     * 操作埋点
     */
    val operationSpmObject: Map<String, @RawValue Any>? = null,
    /**
     * 主按钮
     */
    val primary: Boolean = false
) : Parcelable
