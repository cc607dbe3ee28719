/*
 * Parcelable holder for an authentication id, the real-name style and the real-name channel. It
 * also carries optional click, exposure and tracking callbacks. Every field is nullable and
 * defaults to null.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

@IsNotNetModel
@Parcelize
data class CoOverseaAuthenticationModel(
    //认证Id
    val authenticatorId: Long? = null,
    //实名认证类型
    val realNameStyle: String? = null,
    val realNameChannel: Int? = null,
    val onClick: ((data: String) -> Unit)? = null,
    val onExpose: (() -> Unit)? = null,
    //点击上报埋点
    val itemClickTrack: ((data: String) -> Unit)? = null,
    val itemDeleteExpose: (() -> Unit)? = null
) : Parcelable
