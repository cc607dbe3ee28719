/*
 * Parcelable seller button data: a label, a highlight flag and a target url.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so a no-argument constructor call works.
 */
@Parcelize
data class ButtonInfo(val buttonName: String? = null,
                      val highLight: Int = 0,// 是否加粗高亮
                      val url: String? = null) : Parcelable
