/*
 * Handles the outcome of an order-confirm request, receiving whether it succeeded and a result
 * code. A failure whose code is listed in remote config only reports false to onResult. In every
 * other case it copies extraParams and adds timing and touch flags. It then stores the touch model
 * into the shared touchRef, opens the floating order-confirm page with the captured arguments and
 * reports true.
 */
package com.torveria.duapp.modules.du_mall_common.router

import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.modules.du_mall_common.model.CoPaymentMethodParam
import com.torveria.duapp.modules.du_mall_common.model.ConfirmOrderTouchModel
import com.torveria.duapp.modules.du_mall_common.model.CustomEditModel
import com.torveria.duapp.modules.du_mall_common.model.MultiProductOrderConfirmParam
import com.torveria.duapp.modules.du_mall_common.model.OnPmWrapperParams
import kotlin.jvm.internal.Ref
import app.log2.AppLogger

internal class OrderConfirmNewAction(
    private val onResult: ((Boolean) -> Unit)?,
    private val extraParams: Map<String, Any>?,
    private val requestStartTime: Long,
    private val touchRef: Ref.ObjectRef<ConfirmOrderTouchModel>,
    private val activity: FragmentActivity?,
    private val orderKey: String,
    private val bizType: Int,
    private val channel: Int,
    private val tradeId: String,
    private val skuId: Long,
    private val spuId: Long,
    private val pageSource: String,
    private val couponId: Int?,
    private val addressId: String?,
    private val payMode: Int,
    private val customEdit: CustomEditModel?,
    private val remark: String?,
    private val deliveryType: String?,
    private val deliveryTime: String?,
    private val shopId: Long?,
    private val sceneId: String?,
    private val payParams: OnPmWrapperParams?,
    private val multiProductParam: MultiProductOrderConfirmParam?,
    private val extraA: String?,
    private val extraB: String?,
    private val coPaymentParam: CoPaymentMethodParam?,
    private val traceId: String?,
) : (Boolean, Long) -> Unit {
    override fun invoke(success: Boolean, code: Long) {
        if (success.not()) {
            // For a config of "1001, 2002,x" the list is 1001, 2002 and null, so code 2002 is
            // intercepted; the default empty string yields only null and intercepts nothing.
            val isInterceptor = RemoteConfigHelper.getString(
                "mall_module",
                "541_confirmOrderInterceptRequestCodes",
                ""
            ).split(",").map { it.trim().toLongOrNull() }.contains(code)
            if (isInterceptor) {
                onResult?.invoke(success)
                return
            }
        }
        val params: MutableMap<String, Any> = mutableMapOf<String, Any>()
        val inputParams = extraParams

        if (!inputParams.isNullOrEmpty()) {
            params.putAll(inputParams)
        }
        // 成功时上报确认单请求耗时
        if (success) {
            // Both values come from elapsedRealtime, so a start of 10000 and a finish of 10350
            // reports 350 ms, whatever changes are made to the wall clock.
            params["requestFinishTime"] = (SystemClock.elapsedRealtime()) - requestStartTime
        }
        // Overwritten on every call, and set to null when touchRequest is absent or is not a
        // ConfirmOrderTouchModel, so the holder of touchRef always sees this call's value.
        touchRef.element = inputParams?.get("touchRequest") as? ConfirmOrderTouchModel
        AppLogger.tag("TenTrace").info(
            "222 --> touchRequest = ${touchRef.element}，intervalDuration = ${touchRef.element?.intervalDuration}，结果：$success，时间戳：${SystemClock.elapsedRealtime()}")
        if (touchRef.element != null) {
            params["touchRequestFlag"] = success
        }
        MallRouteNavigator.openFloatOrderConfirm(
            activity,
            orderKey,
            bizType,
            channel,
            tradeId,
            skuId,
            spuId,
            pageSource,
            couponId,
            addressId,
            payMode,
            customEdit,
            remark,
            deliveryType,
            deliveryTime,
            shopId,
            sceneId,
            payParams,
            multiProductParam,
            extraA,
            extraB,
            coPaymentParam,
            params,
            traceId
        )
        // Reports true even for a failed request whose code was not intercepted, because the page
        // was still opened.
        onResult?.invoke(true)
    }
}
