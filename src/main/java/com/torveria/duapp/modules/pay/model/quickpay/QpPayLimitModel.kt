package com.torveria.duapp.modules.pay.model.quickpay

//支付限额
data class QpPayLimitModel(val  singleLimit:Long,//单笔限额
                           val  dayLimit:Long) {//单日限额
}
