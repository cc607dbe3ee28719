/*
 * Carries the bottom tip for a selected pay method: styled text segments plus a button whose event
 * string picks the follow-up action.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 底部tips
 */
@Parcelize
data class CashierBottomTipsModel(
    //选中的支付方式
    var selectPayMethodCode: String? = null,
    //分期期数
    var fqNum: Int? = null,
    //提示文案列表
    var recommendText: List<CashierBottomTipsContentModel>? = null,
    //按钮提示文案
    var buttonContent: String? = null,
    //按钮的事件类型，取值见 [CashierBottomTipsButtonEventEnum.type]
    var buttonEvent: String? = null
) : Parcelable {

    /**
     * 按钮事件是否为选中支付方式并弹浮层
     */
    fun needConfirmPay(): Boolean {
        // Compares with the enum's type string, so null or any other value, including
        // SELECT_PAY_METHOD_CODE, returns false.
        return buttonEvent == CashierBottomTipsButtonEventEnum.SELECT_PAY_METHOD_CODE_DUPAY_POP_LANDING.type
    }
}
