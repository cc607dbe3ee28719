/*
 * A selectable survey option whose mutable isSelected flag drives MallNpsModel.getSelectOption.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * isSelected sits outside the constructor, so it is not parcelled and equals ignores it.
 */
@Parcelize
data class MultiQueInfoOption(
    // OptionId
    val id: Long = 0,
    // 文案内容
    val title: String? = null
) : Parcelable {

    // 是否已选中
    var isSelected: Boolean = false
}
