package com.torveria.duapp.modules.pay.ccv2.callback

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum

/**
 * 分期确认弹窗CallBack: holds the instalment pay method that the confirm dialog is for
 * (PAY_METHOD_ENUM_ERROR until one is chosen); closing it shows the floating cashier again
 * (InstallmentConfirmCallback).
 */
class CashierInstallmentConfirmViewCallback(activity: AppCompatActivity) :
    CashierBaseViewCallback(activity) {

    var payMethod: PayMethodEnum = PayMethodEnum.PAY_METHOD_ENUM_ERROR
}
