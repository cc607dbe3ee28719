/*
 * Parcelable tab descriptor; isWx checks whether its type string matches WX_PAY.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayAfterSettingTabModel(
    var tabType: String? = null, // 支付方式类型，取值见 PayAfterTypeEnum.type
    var tabTitle: String? = null, // 类型标题
    var tabIndex: Int? = 0 // 当前索引
): Parcelable {
    /**
     * False for a null tabType or any other string, such as "alipay".
     */
    val isWx: Boolean
        get() = tabType == PayAfterTypeEnum.WX_PAY.type
}
