/*
 * Parcelable holder for the width and height the model was trained on; both default to zero.
 */
package com.torveria.duapp.libs.seller_homes.scan.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DuScanCodeAiModelInputConfigData(
    /**
     * 模型训练的输入宽
     */
    val trainWidth: Int = 0,
    /**
     * 模型训练的输入高
     */
    val trainHeight: Int = 0,
) : Parcelable
