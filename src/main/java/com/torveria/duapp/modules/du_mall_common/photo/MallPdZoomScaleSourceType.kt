/*
 * Holds zoomable product photo-viewer settings as a parcelable SourceType and converts them to the
 * image-text variant; the search-button default again needs experiment "527_picsearch" to equal 1.
 */
package com.torveria.duapp.modules.du_mall_common.photo

import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.photoviewer.api.config.SourceType
import kotlinx.android.parcel.Parcelize

@IsNotNetModel
@Parcelize
data class MallPdZoomScaleSourceType(
    val spuId: Long,
    val shareLinkUrl: String = "",
    val isShowSearchBtn: Boolean = 1 == AbTestManager.getIntValue(0, "527_picsearch"),
    val extraData: BigPhotoConfigFunction? = null,
    val longClickType: Int = 0,
    val relationModel: BigPhotoRelationJumpModel? = null,
    val skuId: Long = 0,
    val isNewShareDialog: Boolean = false,
    val propertyValueId: Long = 0,
    val enableDynamicIsland: Boolean = false
) : SourceType {

    /**
     * Arguments are passed by position, so their order must match MallPdImageTextSourceType's
     * parameters; enableDynamicIsland is left out of the copy.
     */
    fun toMallPdImageTextSourceType() = MallPdImageTextSourceType(
        spuId,
        shareLinkUrl,
        isShowSearchBtn,
        extraData,
        longClickType,
        relationModel,
        skuId,
        isNewShareDialog,
        propertyValueId
    )
}
