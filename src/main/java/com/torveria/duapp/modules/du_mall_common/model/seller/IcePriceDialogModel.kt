/*
 * Nullable header, image address, two explanation texts and bottom text for a dialog.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class IcePriceDialogModel(
    val headerText: String?,
    val imageUrl: String?,
    val explainText1: String?,
    val explainText2: String?,
    val bottomText: String?
) : Parcelable
