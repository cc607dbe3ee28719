package com.torveria.duapp.libs.seller_common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 触达弹窗: what the popup query returns. styleType "PIC" shows the picture at styleUrl, "NOTICE"
 * the texts of reachConfigExtendDto; forceRead 1 holds the main button for forceReadDuration seconds.
 * popupId and deliveryId go back with the click report.
 */
@Parcelize
data class CommonDialogModel(
    val popupId: String? = null,
    val deliveryId: String? = null,
    val styleType: String? = null,
    val styleUrl: String? = null,
    val forceRead: Int? = null,
    val forceReadDuration: Int? = null,
    val reachConfigExtendDto: ReachConfigExtendDto? = null,
) : Parcelable
