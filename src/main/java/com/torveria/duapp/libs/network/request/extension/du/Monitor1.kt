/*
 * Passes a cached DuResult to the request manager's event register to get common business network
 * event info.
 */
package com.torveria.duapp.libs.network.request.extension.du

internal class Monitor1 : (DuResult<Any, DuApiException>) -> Any? {
    override fun invoke(cacheResult: DuResult<Any, DuApiException>): Any? {
        return DuRequestManager.eventRegister.doGetBzNetworkEventCommonInfo(cacheResult)
    }
}
