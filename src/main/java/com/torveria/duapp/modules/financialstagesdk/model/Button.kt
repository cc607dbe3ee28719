/*
 * Parcelable holder for a button's text, type and click action, all optional and null by default.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Button(
    val buttonText: String? = null,
//    按钮类型
    val buttonType: String? = null,
    val clickEvent: Action? = null
) : Parcelable
