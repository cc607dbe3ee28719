package com.torveria.duapp.modules.du_mall_common.model.qa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 尺码推荐
 */
@Parcelize
data class SizeRecommendModel(
    val sizeTips: String? = null,
    val buttonMsg: String? = null,
    val spuId: Long = 0L,
    val sizeRecommendType: Int = 1,
    val imageAndTextModel: ImageAndTextModel? = null,
    val basicParamModel: BasicParamModel? = null
) : Parcelable
