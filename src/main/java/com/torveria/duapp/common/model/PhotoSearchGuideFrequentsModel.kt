package com.torveria.duapp.common.model

/**
 * Description:
 * @property dayLimit : 0  每日出现几次
 * @property sevenDaysLimit : 0  七日内出现多少次
 * @property totalLimit : 0  总共出现几次
 */
data class PhotoSearchGuideFrequentsModel constructor(
        val dayLimit: Long? = 0,
        val sevenDaysLimit: Long? = 0,
        val totalLimit: Long? = 0,

        )
