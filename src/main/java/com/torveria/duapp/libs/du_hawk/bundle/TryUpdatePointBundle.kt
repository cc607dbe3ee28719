/*
 * Checks the server for a newer build of a single bundle, identified by hawkAppId, and either
 * downloads it or releases anything waiting on it. The query carries the installed HawkBaseLib
 * version, so the base lib must already be registered. The network callback is bridged into a
 * suspension, and its result is null on error or when no entry matches. Only a remote model that
 * passes isCanUse against the current bundle and the base lib is downloaded. In every other case
 * that follows a query, the lazy loader's waiters for this id are released.
 */
package com.torveria.duapp.libs.du_hawk.bundle

import api.model.SimpleErrorMsg
import app.log2.AppLogger
import com.torveria.duapp.common.helper.DeviceInfoHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.AppVersionInfo
import com.torveria.duapp.hawk.model.HawkBundleListModel
import com.torveria.duapp.hawk.model.HawkBundleModel
import com.torveria.duapp.hawk.runtime.HawkBundleRegistry
import com.torveria.duapp.libs.du_hawk.api.HawkFacade
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun tryUpdatePointBundle(hawkAppId: String) {
    val delayTime = 3
    val appContext = HawkBundleManagerWrapper.appContext ?: return
    val versionName = AppVersionInfo.getVersionName(appContext)
    val androidId = DeviceInfoHelper.getInstance(appContext).androidId
    val hawkAppIdList = listOf(hawkAppId)
    // Without a registered HawkBaseLib, or without an app context, the function returns before
    // sending any query.
    val bundleModel = HawkBundleRegistry.bundleMap.map["HawkBaseLib"] ?: return

    // 查询指定 bundle 的远端版本
    val remoteBundleModel = suspendCancellableCoroutine<HawkBundleModel?> { cancellableContinuation ->
        AppLogger.tag("HawkBundleManagerWrapper").info("tryUpdatePointBundle")
        // Sends the app version name, the base-lib version, the android id and a one-element id
        // list.
        HawkFacade.queryPointedBundleList(versionName, bundleModel.version, androidId, hawkAppIdList, object: ToastErrorCallback<HawkBundleListModel>() {
            override fun onBzError(errorMsg: SimpleErrorMsg<HawkBundleListModel>?) {
                super.onBzError(errorMsg)
                AppLogger.tag("HawkBundleManagerWrapper").errorWithThrowable(
                    "queryPointedBundleList 接口请求失败: ${
                        errorMsg?.message ?: ""
                    }  ${errorMsg?.code}",
                    null
                )
                // Unlike BaseLibUpdateCallback, an error resumes with null and leaves requestState
                // untouched.
                cancellableContinuation.resume(null)
            }

            override fun onSuccess(data: HawkBundleListModel?) {
                val bundleModelList = data
                super.onSuccess(bundleModelList)
                // On success the shared request state is reset in the same way as in the base-lib
                // callback.
                HawkBundleManagerWrapper.requestState.isFailedFromNet = false
                HawkBundleManagerWrapper.requestState.retryCount = 0
                HawkBundleManagerWrapper.requestState.lastRequestTime = System.currentTimeMillis()

                AppLogger.tag("HawkBundleManagerWrapper").info("tryUpdatePointBundle 接口请求成功 data: ${GsonHelper.toJson(bundleModelList)}")
                // Returns the entry matching the requested id, or null when the list is missing or
                // has no match.
                val remote2BaseLibFakeBundle = bundleModelList?.list?.firstOrNull { it.hawkAppId == hawkAppId }
                cancellableContinuation.resume(remote2BaseLibFakeBundle)
            }
        })
    }

    if (remoteBundleModel == null) {
        AppLogger.tag("HawkBundleManagerWrapper").info("远端无可用bundle")
        // Reached on error, on an empty response or when no entry matches.
        HawkBundleLazyLoader.releaseWaiters(hawkAppId)
    } else {
        val currentBundle = HawkBundleRegistry.bundleMap.map[hawkAppId]
        // currentBundle is null when the id is not yet registered; isCanUse decides based on it
        // and the base-lib model.
        if (remoteBundleModel.isCanUse(currentBundle,  bundleModel)) {
            HawkBundleManagerWrapper.downloadBundleSuspend(remoteBundleModel, delayTime)
        } else {
            // A remote build that isCanUse rejects is not downloaded.
            HawkBundleLazyLoader.releaseWaiters(hawkAppId)
        }
    }
}
