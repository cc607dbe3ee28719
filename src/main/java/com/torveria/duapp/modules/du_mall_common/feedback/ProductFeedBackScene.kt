package com.torveria.duapp.modules.du_mall_common.feedback

/**
 * 商品相似Scene
 */
enum class ProductFeedBackScene(val sendType: Int, val sourceName: String) {
    //首页瀑布流
    SCENE_HOME(1, "similarDetail"),
    //频道
    SCENE_TAB(2, "similarDetail"),
    //商品详情页推荐
    SCENE_DETAIL(3, "detailRecSimilar"),
    //收藏
    SCENE_FAVORITE(4, "favoriteRecSimilar"),
    //订单
    SCENE_GOODS(5, "orderRecSimilar"),
    //支付成功
    SCENE_PAY(6, "afterPaySimilar"),
    //品牌馆
    SCENE_BRAND(7, "brandDetail"),
    //搜索
    SCENE_SEARCH(9, "mainSearchSimilar"),
    //搜商品
    SCENE_IMAGE_SEARCH(10, "similarDetail")
}
