package com.torveria.duapp.modules.depositv2.module.manage.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *
 *
@NAME Button
* @Description  结构体
*/
@Parcelize
data class Button(
    var buttonDesc: String? = null,
    var buttonType: Int = 0,
    var deadLine: Int = 0
) : Parcelable
