/*
 * Describes one styled tip text segment with color, strikethrough flag and text, used as an
 * element of CashierBottomTipsModel.recommendText.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CashierBottomTipsContentModel(
    //字体颜色
    var color: String? = null,
    //是否有删除线
    var strikethrough: Boolean? = false,
    //文案内容
    var text: String? = null
) : Parcelable
