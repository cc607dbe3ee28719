/*
 * Describes a parcelable photo-viewer source for a product's image-text entry. When
 * isShowSearchBtn is not passed, it is read from AbTestManager at each construction, with 0 as the
 * fallback, and is true only when the value is 1.
 */
package com.torveria.duapp.modules.du_mall_common.photo

import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.photoviewer.api.config.SourceType

import kotlinx.android.parcel.Parcelize

@IsNotNetModel
@Parcelize
data class MallPdImageTextSourceType(
    val spuId: Long,
    val shareLinkUrl: String = "",
    val isShowSearchBtn: Boolean = AbTestManager.getIntValue(0, "527_picsearch") == 1,
    // 大图额外数据
    val extraData: BigPhotoConfigFunction? = null,
    val longClickType: Int=0, // 长按菜单tab样式
    //长按菜单展示的关联气泡按钮
    val relationModel: BigPhotoRelationJumpModel? = null,
    val skuId: Long = 0,
    val isNewShareDialog: Boolean = false,
    val propertyValueId: Long = 0,
) : SourceType {
    /**
     * Passes fields by position, so their order must match MallPdSourceType's constructor;
     * isShowSaveImage is always set to true here.
     */
    fun toMallPdSourceType(): MallPdSourceType = MallPdSourceType(
        spuId,
        shareLinkUrl,
        isShowSearchBtn,
        extraData,
        longClickType,
        relationModel,
        skuId,
        isNewShareDialog,
        propertyValueId,
        isShowSaveImage = true
    )
}
