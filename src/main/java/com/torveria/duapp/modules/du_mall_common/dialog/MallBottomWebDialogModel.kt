/*
 * Parcelable settings passed in the dialog's arguments. Because every field has a default, a bare
 * constructor call gives an empty URL and no confirm button.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

@Parcelize
@IsNotNetModel
data class MallBottomWebDialogModel(
    val title: String? = "",
    val h5Url: String? = "",
    val showSureBtn: Boolean = false,
    val sureBtnContent:String? = null,
    val fixedHeight: Int? = 0,
):Parcelable
