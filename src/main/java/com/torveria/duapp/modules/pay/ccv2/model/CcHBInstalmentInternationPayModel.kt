package com.torveria.duapp.modules.pay.ccv2.model

import com.torveria.duapp.modules.du_mall_common.model.pay.InstallmentModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod

/**
 *@Description: 花呗分期(国际)模型
 */
open class CcHBInstalmentInternationPayModel(
    //花呗分期信息
    val instalmentModel: InstallmentModel?,
    payMethod: PayMethod,
    isSelected: Boolean = false
) : CcBasePayModel(payMethod, isSelected)
