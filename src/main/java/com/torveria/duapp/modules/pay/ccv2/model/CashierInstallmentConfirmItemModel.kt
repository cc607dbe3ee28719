/*
 * Holds one required EPAIRateModel for an instalment confirm row.
 */
package com.torveria.duapp.modules.pay.ccv2.model

import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel

class CashierInstallmentConfirmItemModel(

    /**
     * 分期利率
     */
    val model: EPAIRateModel,
)
