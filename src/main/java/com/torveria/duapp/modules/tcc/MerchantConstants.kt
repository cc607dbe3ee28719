/*
 * Holds the integer and string codes for bill order status, search mode, settle status, settle
 * type, pages and guide popups, each as an enum constant wrapping its raw value. The two popup
 * enums also carry a label from getStringRes, computed once when the enum is first initialised and
 * kept from then on.
 */
package com.torveria.duapp.modules.tcc

import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

object MerchantConstants {

    enum class BillOrderStatus(val status : Int) {
        ORDER_CANCEL(0),
        ORDER_AVAILABLE(1)
    }

    enum class BillSearchMode(val mode: Int) {
        BIZ_ORDER_NO(1),
        PAY_ORDER_NO(2);

        companion object {
            /** The label of a mode code: order number or pay order number (unknown codes read as the first). */
            @JvmStatic
            fun getModeName(mode: Int?): String = getStringRes(
                if (mode == PAY_ORDER_NO.mode) R.string.pay_bill_search_pay_order_no else R.string.pay_bill_search_biz_order_no
            )
        }
    }

    /**
     * Status code 2 has no constant here, so a value of 2 matches none of these.
     */
    enum class BillSettleStatus(val status: Int) {
        //未结算
        NOT_SETTLE(0),
        //已结算
        SETTLED(1),
        //已取消
        CANCELLED(3)
    }

    enum class BillSettleType(val type: Int) {
        ALIPAY(1),
        WX(2),
        ACCOUNT(3)
    }

    /**
     * 页面  page
     */
    enum class Page( val type : String) {
        Aggregate("aggregate"),
        Result("result"),
        Info("info")
    }

    /**
     * 引导弹窗：添加或更换
     */
    enum class TccGuidePopAddOrChange(val type: String, val desc: String) {
        ADD("ADD",getStringRes(R.string.tcc_pop_type_add)),
        CHANGE("CHANGE",getStringRes(R.string.tcc_pop_type_change))
    }

    enum class TccGuidePopAggregateType(val type :String, val desc :String) {
        JZB("JZB",getStringRes(R.string.tcc_pop_jzb_type)),
        WECHAT("WECHAT",getStringRes(R.string.tcc_pop_wechat_type)),
        ALIPAY("ALIPAY",getStringRes(R.string.tcc_pop_alipay_type)),
        /**
         * The combined label is the WeChat label, then a "+", then the JZB label, in that order.
         */
        JZB_WECHAT("JZB_WECHAT", getStringRes(R.string.tcc_pop_wechat_type) + "+" + getStringRes(R.string.tcc_pop_jzb_type))
    }
}
