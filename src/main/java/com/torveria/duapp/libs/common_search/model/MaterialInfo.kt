/*
 * Parcelable pair of optional selected tab and recharge instruction, each null by default.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MaterialInfo(
    val selectTab: SelectTab? = null,//选中tab
    val rechargeInstruction: RechargeInstruction? = null
) : Parcelable
