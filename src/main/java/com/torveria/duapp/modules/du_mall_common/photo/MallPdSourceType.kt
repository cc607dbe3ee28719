/*
 * Holds product photo-viewer settings as an immutable, parcelable SourceType value, with defaults
 * for whatever a caller omits.
 */
package com.torveria.duapp.modules.du_mall_common.photo

import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.photoviewer.api.config.SourceType
import kotlinx.android.parcel.Parcelize

/**
 * If isShowSearchBtn is omitted, each construction reads experiment "527_picsearch" with fallback
 * 0, and only a value of 1 turns the search button on.
 */
@Parcelize
data class MallPdSourceType(
    val spuId: Long,
    val shareLinkUrl: String = "",
    val isShowSearchBtn: Boolean = 1 == AbTestManager.getIntValue(0, "527_picsearch"),
    val extraData: BigPhotoConfigFunction? = null,
    val longClickType: Int = 0,
    val relationModel: BigPhotoRelationJumpModel? = null,
    val skuId: Long = 0,
    val isNewShareDialog : Boolean = false,
    val propertyValueId: Long = 0L,
    //是否为pm代托的商品
    val isDelegatePmHead: Boolean = false,
    //是否支持摇一摇
    val isShake: Boolean = false,
    /** Whether the preview offers saving the image (set by the image-text source; nothing reads it yet). */
    val isShowSaveImage: Boolean = false
) : SourceType {
    /**
     * True only for longClickType 1; the default 0 and any other value give false.
     */
    fun isLongClickOnlySave(): Boolean {
        return this.longClickType == 1
    }

    companion object
}
