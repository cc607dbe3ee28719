package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

/**
 * @describe 基本参考模块
 */
abstract class BasePriceGuideModel : IPriceMatchCompare {
    /**数据Type*/
    abstract val guideType: Int

    /**优先级*/
    abstract val priority: Int

    /**阈值*/
    abstract val hasBuyerQueueThreshold: Int

    /**获取兜底文案*/
    abstract fun backupText(): String?

}
