/*
 * Parcelable dialog arguments: title sets the heading and h5Url the web page; either may be null.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

@IsNotNetModel
@Parcelize
data class SellerShipWebViewDialogModel(
    val title: String?,
    val h5Url: String?,
) : Parcelable
