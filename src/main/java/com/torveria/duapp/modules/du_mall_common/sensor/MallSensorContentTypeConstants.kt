package com.torveria.duapp.modules.du_mall_common.sensor

/**
 * 商城相关数据埋点定义
 */
class MallSensorContentTypeConstants {

    /**
     * 内容类型枚举
     */
    enum class SensorContentType(val type: String) {
        /**
         * Codes are strings and skip 13, 15, 16 and 18 to 20, so a type cannot be derived from
         * ordinal. Always read the type field.
         */
        PRODUCT("0"),//商品 卖品
        TREND_IMAGE("1"),//动态-图文
        TREND_VIDEO("2"),//动态-视频
        COLUMN("3"),//专栏
        PUNCHIN_IMAGE("4"),//打卡图文
        LIVE("5"),//直播
        NO_CLOCK("6"),//番剧
        CIRCLE("7"),//圈子
        TOPIC("8"),//话题
        USER("9"),//用户
        LIVE_REPLAY("10"),//直播回放
        ADV("11"),//广告',
        ACTIVITY("12"),//活动',
        IDENTIFY("14"),//鉴别
        NPS("17"),//NPS',
        TOPIC_CARD("21"),//话题卡',
        COMMENT_PRODUCT("22"),//商品评价',
        COMMENT_PRODUCT_MALL("23"),//有好货商品评价',
        COMMENT_PRODUCT_VIDEO("24"),//视频好物评论'
    }

}
