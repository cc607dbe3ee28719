/*
 * Maps the integer state codes of a limited-sale raffle entry to fixed entries, each with a
 * description, a title and a tips text. Callers look a code up with getStatus, which yields null
 * for unknown codes, and ask isIgnoreMinPrice whether a code is in the reminder or
 * not-yet-registered group.
 */
package com.torveria.duapp.modules.du_mall_common.limit_sale.model

/**
 * Codes are neither ordered nor contiguous, and 103/104 and 202/205 carry identical texts, so
 * entries must be told apart by status.
 */
enum class PartakeStatus(
    val status: Int,
    val desc: String,
    val title: String,
    val tips: String
){

    /**
     * 未开启登记提醒
     */
    NOT_OPEN_NOTICE(400, "未开启登记提醒", "设置提醒", "距登记"),

    /**
     * 已开启登记提醒
     */
    OPEN_NOTICE(401, "已开启登记提醒", "已设置提醒", "距登记"),

    /**
     * 未参与登记
     */
    NO_CHECK_IN(100,  "登记-未参与登记", "立即登记", "距抽签"),

    /**
     * 已参与登记
     */
    ACTIVATED(103,  "登记-已参与登记", "我的抽签码", "距抽签"),

    /**
     * 已参与登记
     */
    ACTIVATED_FULL(104,  "登记-已参与登记", "我的抽签码", "距抽签"),

    /**
     * 抽签中
     */
    DRAWING(199,  "抽签中", "抽签中，耐心等待", ""),

    /**
     * 未参与, state=200 未登记
     */
    NO_PARTICIPATE(200, "售卖中-未登记", "", ""),

    /**
     * 未中签, state=201 已参与&未中签
     */
    NO_CHECK(201, "售卖中-已参与&未中签", "知道了", ""),

    /**
     * 待购买, state=202 已参与、中签、未购买
     */
    NO_PURCHASED(202, "售卖-已参与、中签、未购买", "立即购买", "距结束"),

    /**
     * 已购买, state=203 已参与、中签、已购买
     */
    PURCHASED(203,"售卖-已参与、中签、已购买", "", ""),

    /**
     * 超时未购买, state=204 已参与、中签、超时未购买
     */
    TIME_OUT(204, "售卖-已参与、中签、超时未购买", "", ""),

    /**
     * 待支付 state=205  已参与、中签、待支付
     *
     */
    WAITING_PAY(205, "售卖-已参与、中签、待支付", "立即购买", "距结束"),

    /**
     * 可捡漏 , state=206  已登记 未中签 可捡漏
     */
    PICK_UP(206, "已登记、未中签、可捡漏", "立即捡漏", "距结束"),

    /**
     * 未登记
     */
    NO_JOIN(220, "未登记", "未登记", "未登记"),

    /**
     * 已中签未购买超时 221
     */
    NO_PURCHASED_TIMEOUT(221, "售卖-已登记、已中签、未购买", "立即购买", "已中签超时未购买"),

    /**
     * 未中签不可捡漏(库存售空222)
     */
    NO_PURCHASED_SURPRISE(222, "售卖-已登记、未中签、不可捡漏(库存售空)", "立即购买", "未中签可捡漏"),

    /**
     * 未中签已购买 223
     */
    HAD_PURCHASE(223, "售卖-已登记、未中签、已购买", "立即购买", "未中签可捡漏")
    ;


    /**
     * IGNORE_MIN_STATUS holds the codes 100, 400 and 401.
     */
    companion object {
        //忽略最低价
        private val IGNORE_MIN_STATUS = listOf(NO_CHECK_IN, NOT_OPEN_NOTICE, OPEN_NOTICE).map { it.status }
        /**
         * Linear scan over all entries. Each code appears once, so 202 gives NO_PURCHASED and 300
         * gives null.
         */
        fun getStatus(status: Int): PartakeStatus? {
            return values().firstOrNull { it.status == status }
        }

        /**
         * True only for 100, 400 and 401; any other code, known or not, gives false.
         */
        fun isIgnoreMinPrice(status: Int): Boolean = IGNORE_MIN_STATUS.contains(status)
    }
}
