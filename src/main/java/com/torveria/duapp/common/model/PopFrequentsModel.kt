package com.torveria.duapp.common.model

/**
 * Description: 弹窗频率
 * @property totalLimit : Int? = 0, 总共多少次
 * @property periodDays : Int? = 0 周期多少天
 * @property periodLimit : Int? = 0 周期内几次
 * @property dayLimit : Int? = 0 一天内几次
 */
data class PopFrequentsModel constructor(
        val dayLimit: Int? = 0,
        val periodDays: Int? = 0,
        val periodLimit: Int? = 0,
        val totalLimit: Int? = 0
)
