/*
 * Shows a cashier card from layout_cc_select_other_pay_method and reports its exposure and clicks
 * to SensorTracker. update stores the CcSelectOtherPayMethodModel and installs the click handler;
 * getAreaType reads that stored model, so a call made before the first update reports the bottom
 * area. Exposure and click send the same ten fields from the shared view model under different
 * event names, and a click then posts CashierLoginEvent on the page event bus.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CashierItemViewAreaType
import com.torveria.duapp.modules.pay.ccv2.model.CcBasePayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcSelectOtherPayMethodModel
import events.CashierLoginEvent

class CcSelectOtherPayMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CcCardView<Any?>(context, attrs, defStyleAttr) {

    private var payMethodModel: CcSelectOtherPayMethodModel? = null

    /**
     * Top only when the stored model's isTop is set; a null model, as before update, also yields
     * bottom.
     */
    private fun getAreaType(): Int {
        return payMethodModel?.run {
            if (isTop) CashierItemViewAreaType.AREA_TYPE_TOP.type
            else CashierItemViewAreaType.AREA_TYPE_BOTTOM.type
        } ?: CashierItemViewAreaType.AREA_TYPE_BOTTOM.type
    }

    /**
     * Semicolon-joined statistics pay types of the folded top pay methods; entries that are not
     * CcBasePayModel are dropped, and a missing fold value or list gives an empty string.
     */
    private fun getFoldPayMethods(): String {
       val foldPayMethods = mViewModel.cashierFoldLiveData.value?.topFoldList?.mapNotNull {
           (it as? CcBasePayModel)
       }

        // Each folded pay method is reported by the statistics pay type of its matching enum entry
        return foldPayMethods?.joinToString(";") {
            val methodCode = it.payMethod.methodCode ?: ""
            // A code matching no enum entry falls back to PAY_METHOD_ENUM_ERROR, so one known and
            // one unknown method yield the known type, a semicolon, then the error entry's type.
            val payMethod = PayMethodEnum.values().firstOrNull { method -> methodCode == method.methodCode }
                ?: PayMethodEnum.PAY_METHOD_ENUM_ERROR
            payMethod.staticsPayType.toString()
        }?:""
    }
    override fun getLayoutId(): Int {
        return R.layout.layout_cc_select_other_pay_method
    }

    override fun trackExposure() {
        super.trackExposure()
        val skuid = mViewModel.skuId
        var orderid = mViewModel.resolveOrderKey()
        val spuId = mViewModel.spuId
        val foldPayMethods = getFoldPayMethods()
        val cashierFoldGroup = mViewModel.cashierFoldGroup
        val paypageType = mViewModel.run {
            // Branches are tried in order and the first match wins: a three-in-one cashier that is
            // also merged reports 8, and the mode check applies only to cashiers that are neither
            // merged nor three-in-one.
            when {
                isPayPageTypeSeven -> "7"
                isThreeInOne -> "8"
                isMergedCashier -> if (isAfterOrder) "5" else "2"
                getCashierMode() == 4 -> "9"
                else -> "6"
            }
        }
        val areaType = getAreaType()
        val priorMethodCode = mViewModel.priorMethodCode
        val priorPageSource = mViewModel.getPrePageSource()
        val cashierPreOrderType = mViewModel.run {
            when {
                isThreeInOne -> "cashier_pre_order_three_in_one"
                // A cashier that is neither three-in-one nor merged always gets an empty detail,
                // so the source-page and pay-scene checks below apply only to merged cashiers that
                // are not after-order.
                !isMergedCashier -> ""
                isAfterOrder -> if (isFloatCashier) "cashier_after_order_float" else "cashier_pre_order_two_in_one"
                sourcePage == "orderconfirm" -> "cashier_normal_by_downgrade"
                payScene == "payImmediately" -> "cashier_pay_immediately"
                else -> ""
            }
        }

        // Two pairs go in through putArrayMap and eight more are added below, giving ten keys.
        val traceMap = TrackMapFactory.putArrayMap(8, "sku_id", skuid, "order_id", orderid).apply {
            put("spu_id", spuId)
            put("subcomponent_info_list", foldPayMethods)
            put("customer_group_info_list", cashierFoldGroup)
            put("pay_page_type",paypageType)
            put("area_type", areaType)
            put("prior_method_code", priorMethodCode)
            put("prior_page_source_name", priorPageSource)
            put("cashier_type_detail", cashierPreOrderType)
        }
        SensorTracker.track("trade_order_pay_exposure","400002","1702",traceMap)
    }

    override fun update(data: Any?) {
        val model = data as CcSelectOtherPayMethodModel
        super.update(model)
        payMethodModel = model
        // The handler captures the model passed to this update, so the posted event uses that
        // model's isTop.
        setDefaultClickListener {
            val skuid = mViewModel.skuId
            var orderid = mViewModel.resolveOrderKey()
            val spuId = mViewModel.spuId
            val foldPayMethods = getFoldPayMethods()
            val cashierFoldGroup = mViewModel.cashierFoldGroup
            // Same classification as in trackExposure; both copies must change together to keep
            // exposure and click data consistent.
            val paypageType = mViewModel.run {
                when {
                    isPayPageTypeSeven -> "7"
                    isThreeInOne -> "8"
                    isMergedCashier -> if (isAfterOrder) "5" else "2"
                    getCashierMode() == 4 -> "9"
                    else -> "6"
                }
            }
            val areaType = getAreaType()
            val priorMethodCode = mViewModel.priorMethodCode
            val priorPageSource = mViewModel.getPrePageSource()
            val cashierPreOrderType = mViewModel.run {
                when {
                    isThreeInOne -> "cashier_pre_order_three_in_one"
                    !isMergedCashier -> ""
                    isAfterOrder -> if (isFloatCashier) "cashier_after_order_float" else "cashier_pre_order_two_in_one"
                    sourcePage == "orderconfirm" -> "cashier_normal_by_downgrade"
                    payScene == "payImmediately" -> "cashier_pay_immediately"
                    else -> ""
                }
            }

            val traceMap = TrackMapFactory.putArrayMap(8, "sku_id", skuid, "order_id", orderid).apply {
                put("spu_id", spuId)
                put("subcomponent_info_list", foldPayMethods)
                put("customer_group_info_list", cashierFoldGroup)
                put("pay_page_type",paypageType)
                put("area_type", areaType)
                put("prior_method_code", priorMethodCode)
                put("prior_page_source_name", priorPageSource)
                put("cashier_type_detail", cashierPreOrderType)
            }
            // Tracked before the event is posted, with the same identifiers and page codes as the
            // exposure.
            SensorTracker.track("trade_order_pay_click","400002","1702",traceMap)
            // Posted on the bus obtained from this view's context, carrying the clicked card's
            // isTop flag.
            PageEventBus.getInstanceFromContext(context).post(CashierLoginEvent(model.isTop))
        }
    }
}
