package com.torveria.duapp.modules.pay.ccv2.model

/**
 * 基类
 */
open class CcBaseModel(
    /**
     * 布局相关参数
     */
    var layoutParams: CcLayoutParamsModel = CcLayoutParamsModel(),

    /**
     * 当前item所在的位置
     */
    var position: Int = 0,

    var areaType: Int = 1,
)
