package com.torveria.duapp.modules.router.model

/**
 * 直播页面来源
 */
enum class LivePageSource(var sourcePage: Int) {
    /** 无 */
    NONE(0),
    /** 系统日历 */
    SYSTEM_CALENDAR(1),
    /** 商品详情 */
    PRODUCE_DETAIL(2),
    /** 推荐feeds */
    RECOMMEND_FEED(3),
    /** 关注 */
    ATTENTION_TAB(4),
    /** 个人主页 */
    OTHERS_HOME_PAGE(5),
    /** 通知栏 */
    SYSTEM_NOTIFICATION(6),
    /** 直播预告 */
    LIVE_NOTICE(7),
    /** 双列feeds */
    TWO_FEED_LIVE(8),
    /** 热门推荐feeds直播 */
    HOT_RECOMMEND_FEED_LIVE(100),
    /** 直播浮窗 */
    LIVE_FLOAT_WINDOW(101),
    /** 单列feeds直播按钮 */
    LIVE_SINGLE_FEED_BTN(102)
}
