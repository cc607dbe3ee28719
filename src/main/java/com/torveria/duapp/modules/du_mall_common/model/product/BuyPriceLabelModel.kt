/*
 * Describes the first-row label on a price card: its text parts, countdown, route target and
 * reporting map, plus checks on visibility and clickability. Callers use isShowItemPrice to decide
 * whether anything is shown and canClick to decide whether route leads anywhere. getShowText joins
 * showNameText, a caller-given middle text and showNameSuffixText, skipping empty parts, so "A",
 * null and "B" give "AB".
 */
package com.torveria.duapp.modules.du_mall_common.model.product

 /**
 * @Description 第一行标签，
 */
 data class BuyPriceLabelModel (
    /**
     * 展示文案：SUPPLEMENT_OF_STOCK(补货中)，TAG_SHORT_OF_INVENTORY(库存紧张)
     */
    val desc: String? = null,
    /**
     * 路由类型，0: 无跳转，1:卖家心意金，key：sellerJoyfulTicketAmount，
     * 2：立即使用，key：buttonUrl ，3:跳转（例如跳转补货页面）key：skipUrl ，
     * 4:http跳转getReallyAmount：真实价格key：text4，
     * 5，一键领取优惠券key：receiveUrl、receiveParam
     */
    val route: Int = 0,
    /**
     * 简称的showNameText，可能为空，当前的简称为卖家心意金
     */
    val showNameTextForShort: String? = null,
    /**
     * 显示文本，可能为空
     */
    val showNameText: String? = null,
    /**
     * 显示文本之后再加一个标签，没有则不显示
     */
    val showNameSuffixText: String? = null,
    /**
     * 过期时间，用于倒计时，0为不显示
     */
    val expireTime: Long = 0,
    /**
     * popType简写：显示简写的类型：0: 不展示简写展示，1：文字型，2：卖家礼金
     */
    val showNameTypeForShort: String? = null,
    /**
     * 前景text的样式 showNameText、showNameSuffixText、expireTime
     */
    val textFrontStyle: BuyPriceTextFontStyleModel? = null,
    /**
     * 背景，目前只有“长背景”：type：ROUND_LONG
     */
    val extBodys: Any? = null,
    /**
     * 当route 为3的时候，跳转使用该字段
     */
    val skipUrl: String? = null,
    /**
     * route=5,一键领取优惠券时需要的领取地址
     */
    val receiveUrl: String? = null,
    /**
     * route=5,一键领取优惠券时需要的传入参数
     */
    val receiveParam: String? = null,
    /**
     * 上报点位
     */
    val pointMap: Map<String, Any>? = null,
    /** 倒计时截止时间，这个不属于字段，方便处理，这个时间是客户端自己存起来的时候的realtime的allDay时间,判断tag合法时需要计算 [expireTime] 和 [deadLineElapsedRealtime] */
    @Transient val deadLineElapsedRealtime: Long = 0,
) {
    fun isHideInMulti(): Boolean {
        // Any desc other than exactly TAG_SHORT_OF_INVENTORY, null included, counts as hidden in
        // the multi case.
        return desc != "TAG_SHORT_OF_INVENTORY"
    }

    fun isShowItemPrice(): Boolean {
        // Any non-empty text, or a nonzero expireTime by itself, is enough to show the label.
        return showNameText.isNullOrEmpty().not() || showNameSuffixText.isNullOrEmpty().not() || expireTime != 0L
    }

    /**
     * 描述当前标签文案是否可点击
     * @return true 可点击 false 不可点击
     */
    fun canClick(): Boolean {
        // Routes 1 and 2 are always clickable, 3 and 5 only when their URL is non-empty, and 0, 4
        // or unknown routes never are.
        return when (route) {
            1, 2 -> true
            3 -> skipUrl.isNullOrEmpty().not()
            5 -> receiveUrl.isNullOrEmpty().not()
            else -> false
        }
    }

    /**
     * 获取卖家礼金价格标签展示文案
     */
    fun getShowText(middleText: String?) = listOf(showNameText, middleText, showNameSuffixText).filter { it.isNullOrEmpty().not() }.joinToString("")

    companion object

    @Retention(AnnotationRetention.SOURCE)
    annotation class Route
}
