package com.torveria.duapp.modules.pay.ccv2.model

import com.torveria.duapp.modules.pay.ccv2.CcConstants.CcCardRoundType

/**
 * 布局相关参数
 */
data class CcLayoutParamsModel(

    /**
     * 圆角类型
     */
    val roundType: CcCardRoundType = CcCardRoundType.CENTER
)
