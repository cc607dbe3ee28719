/*
 * Turns the callback-based task detail request into a Flow of ApiResult values. channelFlow hosts
 * the request, and each callback hook launches a child coroutine that sends Loading, a cached or
 * fresh Success, Empty or Error. onFinish closes the channel so collection ends, and awaitClose
 * keeps the producer suspended until then.
 */
package com.torveria.duapp.modules.mall_seller.http.flow

import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import app.safety.SafetyCheckable
import api.model.SimpleErrorMsg
import com.torveria.duapp.modules.mall_seller.http.SellerApi
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

object SellerFlowFacade : ApiFacade() {

    /**
     * The service is created on first use, not when the object is first loaded.
     */
    private val serviceApi: SellerApi by lazy {
        getDewuJavaApi(SellerApi::class.java)
    }

    fun getTaskDetail(taskId: Long, safety: SafetyCheckable): Flow<ApiResult<MTDetailModel>> {
        // The request is built as soon as getTaskDetail is called, but doRequest only runs it once
        // the flow is collected.
        val origin = serviceApi.getTaskDetail(pairsToParams("taskId" to taskId, "isFixed" to true))
        return channelFlow {
            doRequest(origin, object : ToastErrorCallback<MTDetailModel>(safety) {
                override fun onSuccess(data: MTDetailModel?) {
                    super.onSuccess(data)
                    // send suspends and the callback is not a suspend function, so each hook
                    // launches a coroutine in the channelFlow scope to emit its value.
                    launch {
                        if (data == null) {
                            send(ApiResult.Empty)
                        } else {
                            send(ApiResult.Success(data, false))
                        }
                    }
                }

                override fun onLoadCacheSuccess(data: MTDetailModel) {
                    super.onLoadCacheSuccess(data)
                    launch {
                        send(ApiResult.Success(data, true))
                    }
                }

                override fun onStart() {
                    super.onStart()
                    launch {
                        send(ApiResult.Loading)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    this@channelFlow.close()
                }

                override fun onBzError(error: SimpleErrorMsg<MTDetailModel>?) {
                    super.onBzError(error)
                    // A null error sends no Error value, so the collector sees the flow end on
                    // finish without one.
                    error ?: return
                    launch {
                        send(ApiResult.Error(code = error.code, message = error.message))
                    }
                }
            })
            awaitClose()
        }
    }

}
