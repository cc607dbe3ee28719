/*
 * Routes a flagged result: if the flag is true, the request manager builds common event info;
 * otherwise the network monitor records it as a success.
 */
package com.torveria.duapp.libs.network.request.extension.du

internal class WithCache3 : (Pair<Boolean, DuResult<Any, DuApiException>>) -> Any? {
    override fun invoke(cacheResult: Pair<Boolean, DuResult<Any, DuApiException>>): Any? {
        return if (cacheResult.first) {
            DuRequestManager.eventRegister.doGetBzNetworkEventCommonInfo(cacheResult.second)
        } else {
            DuNetworkMonitor.eventRegister.onSuccess(cacheResult.second)
        }
    }
}
