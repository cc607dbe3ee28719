/*
 * Connects a web page to the pay selector dialog. handleRequest reads the request map and, by
 * actionType, opens a dialog, commits payment on the stored dialog, or reports a create failure.
 * The same instance is given to the dialog as its result and cancel listener, and as its action
 * listener when virtualOrderNo is present, so dialog events come back here and go to the page
 * through the JsBridgeCallback that webViewProvider yields. payDialog is the state kept between
 * requests, so "pay" and "createFail" only act after an "open" has set it. When observed,
 * ON_DESTROY clears the provider, after which callbacks send nothing.
 */
package com.torveria.duapp.modules.web.handlers.defaults

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.fastjson.JSON
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.json.GsonHelper.fromJson
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.web.JockeyRequestHandler
import com.torveria.duapp.libs.web.JsBridgeCallback
import com.torveria.duapp.modules.pay.ui.PaySelectorDialog
import com.torveria.duapp.modules.router.model.PaySelectorDialogFinanceSourceModel
import com.torveria.duapp.modules.router.service.IPayService
import app.router.ServiceLocator

class PayDialogHandler : JockeyRequestHandler, IPayService.ResultCallback, IPayService.CancelListener, IPayService.ActionListener, LifecycleObserver {

    companion object {
        /**
         * Reports under "mall_cashier_pay_jockey", with the step name as String1 and the JSON
         * params as String2.
         */
        fun trackPayEvent(type: String, params: String) {
            BM.mall().report("mall_cashier_pay_jockey", mapOf("String1" to type, "String2" to params))
        }
    }

    /**
     * Set only by an "open" request; a later "open" replaces the reference.
     */
    var payDialog: PaySelectorDialog? = null
    /**
     * Invoked on every callback, so a cleared provider or a null bridge skips both tracking and
     * the response to the page.
     */
    @JvmField var webViewProvider: (() -> JsBridgeCallback?)? = null

    /**
     * Asks the page to create the order through its "payDialogCreteOrder" handler. It is reached
     * only if this was passed as the action listener.
     */
    override fun onAction() {
        webViewProvider?.invoke()?.let {
            trackPayEvent("doPerformCreateOrder", "")
            it.callHandler("payDialogCreteOrder", null)
        }
    }

    override fun handleRequest(context: Context?, data: Map<Any, Any>?): Map<Any, Any>? {
        trackPayEvent("doPerformStart", data.toStr())
        // A context that is not a FragmentActivity returns at once, after only the start event.
        val activity = context as? FragmentActivity ?: return data
        val paymentNo = data?.get("paymentNo") as? String
        val virtualOrderNo = data?.get("virtualOrderNo") as? String
        // typeId must arrive boxed as Int; a value boxed as another type, such as Long, falls back
        // to 0.
        val typeId = (data?.get("typeId") as? Int) ?: 0
        val sourceTitle = data?.get("source") as? String
        // A missing or empty actionType means "open", so a request with no actionType opens a
        // dialog.
        val actionType = (data?.get("actionType") as? String).orEmpty().let { if (it.isEmpty()) "open" else it }
        val toastContent = data?.get("toastMsg") as? String
        val sensorOrderId = data?.get("sensorOrderId") as? String
        // Any value is turned into text, and a missing one becomes "", before being parsed into
        // the finance source model.
        val financeSource = data?.get("financeSource")?.toString().orEmpty()
        val sensorParams = mutableMapOf<String, String>()
        sensorParams["prior_page_source_title"] = sourceTitle.orEmpty()
        sensorParams["sensorOrderId"] = sensorOrderId.orEmpty()
        val financeSourceModel = fromJson(financeSource, PaySelectorDialogFinanceSourceModel::class.java, "GsonHelper_fromJson")
        when {
            actionType == "open" -> {
                trackPayEvent("doPerformOpen", data.toStr())

                // The sensor params go to the dialog as JSON text. The action listener is null
                // when virtualOrderNo is null or empty.
                payDialog = ServiceLocator.getPayService().createPaySelectorDialog(activity, typeId, paymentNo, virtualOrderNo, sensorParams.toStr(), financeSourceModel, this, this, if (virtualOrderNo.isNullOrEmpty()) null else this)
            }
            // Needs a stored dialog and a non-empty paymentNo; otherwise the request falls to the
            // error branch.
            actionType == "pay" && payDialog != null && !paymentNo.isNullOrEmpty() -> {
                trackPayEvent("doPerformPay", data.toStr())

                (payDialog as PaySelectorDialog?)?.apply {
                    showLoading2()
                    // The order number is set before commitPay, so the payment is made for this
                    // paymentNo.
                    orderNum = paymentNo
                    commitPay()
                }
            }
            // The dialog is kept and shows loading; the toast is shown only when toastMsg is
            // non-empty.
            actionType == "createFail" && payDialog != null -> {
                trackPayEvent("doPerformFail", data.toStr())

                (payDialog as PaySelectorDialog?)?.apply {
                    showLoading2()
                    if (!toastContent.isNullOrEmpty())
                        ToastUtils.showToast(toastContent)
                }
            }
            else -> {
                // Reached for an unknown actionType, or for "pay" or "createFail" whose conditions
                // fail; only the event is tracked.
                trackPayEvent("doPerformError", data.toStr())
            }
        }
        return data
    }

    override fun onResult(result: Boolean) {
        webViewProvider?.invoke()?.let {
            // The status is the string "200", not a number; the map is sent to the page as
            // fastjson text.
            val backData = mapOf("result" to result, "status" to "200")
            trackPayEvent("doPerformResult", backData.toStr())
            it.respondWithValue("payDialogResultCallback", JSON.toJSONString(backData))
        }
    }

    override fun onCancel() {
        webViewProvider?.invoke()?.let {
            val backData = mapOf("status" to "200")
            trackPayEvent("doPerformCancel", backData.toStr())
            // Cancel carries only the status, sent to the page's "payDialogCancelCallback".
            it.respondWithValue("payDialogCancelCallback", JSON.toJSONString(backData))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun releaseProvider() {
        webViewProvider = null
    }

}

/** The value as the JSON text that the pay tracking events carry. */
private fun Any?.toStr(): String = GsonHelper.toJson(this)
