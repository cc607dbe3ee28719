package com.torveria.duapp.modules.pay.model.quickpay

//支付模式
data class QpPayModeModel(val payMode:Int) {
}
