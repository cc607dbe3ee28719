/*
 * Tracks whether any active network exists in the shared request state. After a ten-second wait,
 * it retries one bundle update that earlier failed for network reasons.
 */
package com.torveria.duapp.libs.du_hawk.bundle

import android.net.NetworkInfo
import app.log2.AppLogger
import com.torveria.duapp.common.utils.NetworkChangeHelper
import kotlinx.coroutines.delay

internal suspend fun handleNetworkChange() {
    // Use the cached network info, or query and cache the active one
    var networkInfo: NetworkInfo? = NetworkChangeHelper.lastNetworkInfo
    if (networkInfo == null) {
        val helper = NetworkChangeHelper.instance
        if (helper != null) {
            networkInfo = try {
                helper.connectivityManager?.activeNetworkInfo
            } catch (e: Exception) {
                null
            }
            if (networkInfo != null) {
                NetworkChangeHelper.lastNetworkInfo = networkInfo
            }
        }
    }
    // Any non-null NetworkInfo counts as online, and connection quality is not looked at.
    val newNetState = networkInfo != null
    val requestState = HawkBundleManagerWrapper.requestState
    val lastNetState = requestState.netState
    AppLogger.tag("HawkBundleManagerWrapper")
        .info("onNetworkChangeEvent. lastNetState: $lastNetState. newNetState: $newNetState.")
    if (requestState.netState == newNetState) return

    requestState.netState = newNetState
    // The state is read again after the wait, so a later call that sets netState to false stops
    // the retry. For example, going from false to true with retryCount 0 and a pending network
    // failure calls tryUpdate(1) once and leaves retryCount at 1.
    delay(10 * 1000)

    val state = HawkBundleManagerWrapper.requestState
    if (state.retryCount < 1 && state.isFailedFromNet && !state.isInUpdate.get() && state.netState) {
        AppLogger.tag("HawkBundleManagerWrapper").info("onNetworkChangeEvent. 延时结束 开始请求")
        state.retryCount += 1
        HawkBundleManagerWrapper.tryUpdate(1)
    }
}
