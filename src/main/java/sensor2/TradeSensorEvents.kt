package sensor2

import android.util.ArrayMap
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import tracking.TradeSensorUtil

/**
 * The cashier's trade and finance sensor events (pay's cashier pages, page "400002"). Where the
 * tree sends the same event elsewhere, its event, page and block are used (the pay click is
 * tracking.TradeSensorUtil's, the retain dialog's click is its exposure's block 6863, the SMS
 * sheet's switch a code click of its page 1512); the page's step view has no other sender.
 */
object TradeSensorEvents {

    private const val CASHIER_PAGE = "400002"

    /** The cashier page's exposure (the order step the product is paid in). */
    @JvmStatic
    fun trackTradeProductStepPageview(
        orderNo: String?,
        skuId: String?,
        packageId: String?,
        spuId: String?,
        productSource: String?,
        businessType: String?,
        type: String?,
        quickPay: String?,
        isQuickPayChecked: String?,
        payWayNo: String?,
        ref_source: String?,
        ref_actionId: String?,
        ref_nos: String?,
        ext: String?,
        ext_scene: String?
    ) {
        val map = ArrayMap<String, Any?>(16)
        map["order_id"] = orderNo
        map["sku_id"] = skuId
        map["package_id"] = packageId
        map["spu_id"] = spuId
        map["product_source"] = productSource
        map["business_type"] = businessType
        map["pay_page_type"] = type
        map["quick_pay"] = quickPay
        map["is_quick_pay_checked"] = isQuickPayChecked
        map["pay_way_no"] = payWayNo
        map["ref_source"] = ref_source
        map["ref_action_id"] = ref_actionId
        map["ref_nos"] = ref_nos
        map["ext"] = ext
        map["ext_scene"] = ext_scene
        SensorTracker.track("trade_product_step_pageview", CASHIER_PAGE, "", map)
    }

    /** A tap on an instalment period of the JW pay item: tracking.TradeSensorUtil's event. */
    @JvmStatic
    fun trackTradeOrderPayClick(
        contentTitle: String?,
        skuId: String?,
        orderId: String?,
        paymentMethod: Int,
        spuId: String?,
        orderType: String?,
        jwType: String?,
        fqNum: String?,
        sourceCode: String?,
        contentLabel: String?,
        mlireferfrom: String?
    ) = TradeSensorUtil.trackTradeOrderPayClick(
        contentTitle, skuId, orderId, paymentMethod, spuId, orderType, jwType, fqNum, sourceCode,
        contentLabel, mlireferfrom
    )

    /**
     * A button of the cancel-pay-method (retain) dialog: block 6863 of the cashier page, the block
     * whose exposure CashierCancelPayMethodDialog sends with the same keys.
     */
    @JvmStatic
    fun trackFinanceAppClick(
        blockName: String?,
        clickEvent: String?,
        resultCode: String?,
        pagePayType: String?,
        methodCode: String?,
        recommendMethodCode: String?,
        mktWinActType: String?,
        mktActType: String?,
        mktActText: String?,
        behaviorId: String?,
        contentId: String?,
        mktReduceAmt: Long?,
        cashierTypeDetail: String?,
        isOvertimeRecovery: String?
    ) {
        val map = ArrayMap<String, Any?>(16)
        map["button_title"] = blockName
        map["click_event"] = clickEvent
        map["content_text"] = resultCode
        map["pay_page_type"] = pagePayType
        map["method_code"] = methodCode
        map["recommend_method_code"] = recommendMethodCode
        map["detain_win_type"] = mktWinActType
        map["mkt_act_type"] = mktActType
        map["mkt_act_text"] = mktActText
        map["behavior_id"] = behaviorId
        map["biz_order_id"] = contentId
        map["mkt_reduce_amt"] = mktReduceAmt
        map["cashier_type_detail"] = cashierTypeDetail
        map["is_overtime_recovery"] = isOvertimeRecovery
        SensorTracker.track("finance_app_click", CASHIER_PAGE, "6863", map)
    }

    /**
     * A switch toggled on a cashier dialog (the bio-pay switch of the instalment SMS sheet): a
     * code click on the sheet's page 1512, as DeWuFenQiBottomVerCodeDialog sends its other
     * buttons (button_title, page_title).
     */
    @JvmStatic
    fun trackSwitchClick(
        switchTitle: String?,
        pageTitle: String?,
        paymentMethod: String?,
        methodTitle: String?,
        cashierSource: String?,
        orderId: String?,
        sourceName: String?,
        priorSourceName: String?
    ) {
        val map = ArrayMap<String, Any?>(8)
        map["button_title"] = switchTitle
        map["page_title"] = pageTitle
        map["payment_method"] = paymentMethod
        map["method_title"] = methodTitle
        map["cashier_source"] = cashierSource
        map["order_id"] = orderId
        map["source_name"] = sourceName
        map["prior_source_name"] = priorSourceName
        SensorTracker.track("finance_code_click", "1512", "", map)
    }
}
