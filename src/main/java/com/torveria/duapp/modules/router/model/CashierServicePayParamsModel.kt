/*
 * Mutable holder for the parameters a cashier payment flow needs, made Parcelable through
 * @Parcelize so it can be handed between Android components. Each property starts as null, false
 * or zero, except cashierStatus, which starts as the STATUS_NORMAL code. Callers set only the
 * properties they need after construction.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CashierServicePayParamsModel() : Parcelable {
    var orderNum: String? = null
    var payType = 0
    var realPayAmount: Long? = null
    var extras: String? = null
    var paymentNo: String? = null
    var cardId: Long? = null
    var multiOrderNum: String? = null

    /**
     * 是否已创建订单
     * false:创建订单
     * true:直接支付
     */
    var isOrderCreated = false
    var tabId: String? = null
    var price: Long? = null
    var pageSource = 0
    var sourceName: String? = null
    var fqNum: Int? = null
    var monPay: String? = null
    var monHandleFee: String? = null
    var periodsSkuId: String? = null
    var payMethodExtInfo: String? = null
    var mergeType = false

    // 商品相关属性(item_id,source_id,sku_id等)
    var productInfoExtras: String? = null
    var methodName: String? = null // 支付方式名称
    var methodCode: String? = null // 支付方式code
    var methodInstruction: String? = null // 支付方式说明
    var isBindBankCard: Boolean? = null
    var priorPageSourceTitle: String? = null
    var bankName: String? = null // 银行名称
    var bankCode: String? = null // 银行code
    var bankCardToken: String? = null
    var isFirstAliSignPay = false
    var productId: String? = null
    var skuId: String? = null
    var payOrderType: String? = null

    /**
     * Stores the raw Int code rather than the enum. Reading it back means comparing against
     * CashierStatus.status. Its default of 0 equals STATUS_NORMAL.
     */
    var cashierStatus: Int = CashierStatus.STATUS_NORMAL.status

    // 支付成功跳转页面路由
    var successJumpUrl: String? = null

    // 支付取消页面跳转路由
    var cancelJumpUrl: String? = null

    var riskBody: String? = null
    var riskTitle: String? = null
    var orderConfirmParams: String? = null

    // 收银台拓展字段
    var extraInfo: String? = null

    /**
     * 用户的支付密码是否已设置
     */
    var hasTradePassword = false

    /**
     * 订单是否已关闭
     */
    var isOrderClosed: Boolean? = null
    var businessCode: String? = null //业务码

    /**
     * Gives each cashier display case the Int that cashierStatus stores. The codes 0 to 2 have to
     * stay distinct, because a stored value is matched by status alone. Nothing in this class
     * reads desc.
     */
    enum class CashierStatus(val status: Int, val desc: String) {
        STATUS_NORMAL(0, "创过单，并且收银台当前显示的是创单后的收银台数据"),
        STATUS_NO_CASHIER(1, "在确认订单页未显示收银台，直接支付"),
        STATUS_NO_ORDER(2, "显示的是半浮层收银台，但是收银台数据是未创单时的")
    }
}
