/*
 * Parcelable state for a game-account search dialog: title, district, candidate products and the
 * selected one.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GameAccountSearchDialogModel constructor(
    /**
     * 标题
     */
    val title: String? = null,
    /**
     * 区服
     */
    val districtService: String? = null,
    /**
     * 搜索商品列表
     */
    val productList: List<GameAccountSearchDialogProductModel>? = null,
    /**
     * 选择商品
     */
    val selectProduct: GameAccountSearchDialogProductModel? = null
) : Parcelable {
    /**
     * Reads the chosen product's spuId, falling back to 0 when none is selected.
     */
    val sourceSpuId: Long
        get() = selectProduct?.spuId ?: 0L
}
