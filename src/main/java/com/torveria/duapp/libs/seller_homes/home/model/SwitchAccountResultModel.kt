/*
 * Parcelable result of an account switch: result type, tip type (default 0) with its message,
 * group id and the switched account.
 */
package com.torveria.duapp.libs.seller_homes.home.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SwitchAccountResultModel(
    val resultType: Int? = null,
    /**
     * 异常返回提示类型
     */
    val tipType: Int = 0,
    /**
     * 异常提示msg
     */
    val tipMsg: String? = null,
    val groupId: String? = null,
    val switchAccount: SwitchAccount? = null
) : Parcelable
