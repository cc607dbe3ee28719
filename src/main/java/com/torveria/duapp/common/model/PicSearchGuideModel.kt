package com.torveria.duapp.common.model

/**
 * Description: 以图搜图引导图配置
 * @property scene : String 场景标识
 * @property txt : String 文字
 * @property imgUrl : String 引导图
 */
data class PicSearchGuideModel constructor(
        val scene: String? = null,
        val txt: String? = null,
        val imgUrl: String? = null
)
