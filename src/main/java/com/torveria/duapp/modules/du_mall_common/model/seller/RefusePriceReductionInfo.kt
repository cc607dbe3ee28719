package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import kotlinx.android.parcel.Parcelize

/**
 * @Decription    降价拒绝信息
 */
@Parcelize
data class RefusePriceReductionInfo(
    val title: String?,
    val desc: String?,
    val tips: String?,
    val skuPic: String?,
    val buttonList: List<OrderButtonModel>?,
    val descHyperlink: List<TextHyperlinkModel>?,
    val benefitList: List<String>?
) : Parcelable
