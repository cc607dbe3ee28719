/*
 * Groups the mall tracking code tables as nested enums, each entry carrying the value reported for
 * it: string codes for business line and content arrangement, integer codes plus a readable
 * description for buy-dialog sources.
 */
package com.torveria.duapp.modules.du_mall_common.sensor

/**
 * 商城相关数据埋点定义
 */
class MallSensorConstants {

    /**
     * 埋点业务类型
     * 目前只有交易
     */
    enum class SensorBusinessLineType(val type: String) {
        TRANSACTION("0") //交易
    }

    /**
     * 内容 排列方式定义
     */
    enum class SensorContentArrangeStyle(val type: String) {
        THREE_LINE("2"),

        ONE_ROW("3")
    }

    /**
     * 购买弹层来源
     */
    enum class BuyDialogSource(val type: Int, val desc: String) {
        /**
         * Integer codes run 1 to 8, one per entry point.
         */
        SOURCE_DETAIL_BOTTOM(1, "商详底部购买按钮"),
        SOURCE_SELECT_SIZE(2, "商详侧边选择尺码按钮"),
        SOURCE_THREE_DIMENSION(3, "3d展示页购买图标"),
        SOURCE_INSTALMENT(4, "分期页购买按钮"),
        SOURCE_GIFT(5, "礼盒挂件图标"),

        //商详-图集行动按钮
        SOURCE_PM_PHOTO_COLLECT_BOTTOM(6, "商详图集行动按钮"),

        //商详-拥有后还愿
        SOURCE_PM_REPLY_PROMISE(7, " 商详页拥有后还愿按钮"),

        //商详-价格力浮层点击分期
        SOURCE_PM_PRICE_EXPLAIN(8, "价格力浮层点击分期")
    }
}
