/*
 * Describes entry success with a message, button text and jump URL; none has defaults.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MerchantApplySuccessModel(
    val entrySuccessDesc: String?,//成功描述
    val buttonDesc: String?,//按钮描述
    val entrySuccessUrl: String?,//跳转url
) : Parcelable
