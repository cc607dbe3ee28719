package com.torveria.duapp.modules.du_mall_common.order.model

/**
 * @Description   客服入口
 */
data class CustomServiceModel(val screenShotImpairInfo: ScreenShotImpairInfo?)
