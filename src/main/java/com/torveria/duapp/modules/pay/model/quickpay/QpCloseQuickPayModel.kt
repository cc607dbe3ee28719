package com.torveria.duapp.modules.pay.model.quickpay

import com.torveria.duapp.modules.du_mall_common.model.pay.AgreementModel

//关闭快捷支付
data class QpCloseQuickPayModel(val  quickPayAgreementList: MutableList<AgreementModel>?,
                                val  singleLimit:Long) {
}
