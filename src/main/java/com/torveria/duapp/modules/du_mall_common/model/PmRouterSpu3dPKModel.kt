/*
 * Holds a product's 3D and AR asset links and display settings as one immutable, Parcelable value.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PmRouterSpu3dPKModel(
    val objFileUrl: String = "",
    val coverUrl: String = "",
    val gifUrl: String = "",
    val key: String = "",
    val arFile: String = "",
    val arScene: String = "",
    val spu3dShowType :Int = 0,
    val moreMaterialFlag :Int = 0,
    val arFileBD: String = "",
    val spu3dModelFormat: Int = 0,
) : Parcelable
