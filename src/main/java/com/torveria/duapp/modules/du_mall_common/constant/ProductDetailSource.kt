package com.torveria.duapp.modules.du_mall_common.constant

/**
 * 商品详情来源
 */
enum class ProductDetailSource {
    /**
     * No explicit code, so name or ordinal is the only identity and reordering changes ordinals.
     */
    LIVING,  // 直播流
    TREND,   // 社区帖子流
    OTHER;   //其他


    /**
     * Empty companion exists so extensions can be attached.
     */
    companion object {
    }

}
