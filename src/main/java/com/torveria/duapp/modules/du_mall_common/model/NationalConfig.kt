package com.torveria.duapp.modules.du_mall_common.model

/**
 * @Description: 是否展示快捷切换渠道
 */
data class NationalConfig(
    //是否展示全国比价栏目
    val nationalApplySwitch: Boolean = false
)
