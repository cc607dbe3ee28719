/*
 * Turns a callback-based bundle list query into the result of a suspended coroutine by resuming
 * the continuation on both error and success. Both paths update the shared
 * HawkBundleManagerWrapper.requestState, and both fall back to the installed model, so the caller
 * always receives a non-null HawkBundleModel.
 */
package com.torveria.duapp.libs.du_hawk.bundle

import api.model.SimpleErrorMsg
import app.log2.AppLogger
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.hawk.model.HawkBundleListModel
import com.torveria.duapp.hawk.model.HawkBundleModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class BaseLibUpdateCallback(
    private val cancellableContinuation: CancellableContinuation<HawkBundleModel?>,
    private val currentBundleModel: HawkBundleModel
) : ToastErrorCallback<HawkBundleListModel>() {
    override fun onBzError(errorMsg: SimpleErrorMsg<HawkBundleListModel>?) {
        super.onBzError(errorMsg)
        // Only code -100 sets the network-failure flag; any other error code leaves the flag
        // unchanged.
        if (errorMsg?.code == -100) {
            HawkBundleManagerWrapper.requestState.isFailedFromNet = true
        }
        AppLogger.tag("HawkBundleManagerWrapper").errorWithThrowable(
            "queryPointedBundleList 接口请求失败: ${
                errorMsg?.msg ?: ""
            }  ${errorMsg?.code}",
            null
        )
        // Resuming with the current model lets the update flow carry on with the installed base
        // lib instead of failing.
        cancellableContinuation.resume(currentBundleModel)
    }

    override fun onSuccess(data: HawkBundleListModel?) {
        val bundleModelList = data
        super.onSuccess(bundleModelList)
        HawkBundleManagerWrapper.requestState.isFailedFromNet = false
        HawkBundleManagerWrapper.requestState.retryCount = 0
        HawkBundleManagerWrapper.requestState.lastRequestTime = System.currentTimeMillis()

        AppLogger.tag("HawkBundleManagerWrapper").info("tryUpdateBaseLib 接口请求成功 data: ${GsonHelper.toJson(bundleModelList)}")
        // Takes the first entry whose hawkAppId is HawkBaseLib; null data, a null list or no match
        // resumes with the current model.
        val remote2BaseLibFakeBundle = bundleModelList?.list?.firstOrNull { it.hawkAppId == "HawkBaseLib" }
        cancellableContinuation.resume(remote2BaseLibFakeBundle ?: currentBundleModel)
    }
}
