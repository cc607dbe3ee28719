/*
 * Configures a photo-viewer source with an spu id, optional extra images and three display
 * switches.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import com.torveria.duapp.photoviewer.api.config.SourceType
import kotlinx.android.parcel.Parcelize

/**
 * By default saving and screenshots are on and the watermark is off.
 */
@Parcelize
data class MallCommonDialogSourceType(
    val spuId: Long = 0,
    val imageExtras: List<PdCommonPhotoModel>? = null,
    val enableSave2Local: Boolean = true,
    val enableScreenShot: Boolean = true,
    val enableWatermark: Boolean = false
) : SourceType
