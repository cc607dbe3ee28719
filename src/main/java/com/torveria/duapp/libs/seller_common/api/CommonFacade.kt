/*
 * Wraps the popup and floating-config endpoints in one-call helpers. Each helper builds a JSON
 * body from named string pairs with pairsToParams and passes the resulting call, with its
 * callback, to the inherited doRequest. The service instance is created on first use and shared by
 * every helper.
 */
package com.torveria.duapp.libs.seller_common.api

import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.libs.seller_common.model.CommonDialogModel
import com.torveria.duapp.libs.seller_common.model.FloatingConfigModel
import com.torveria.duapp.libs.seller_common.model.ReadPopupModel

object CommonFacade : ApiFacade() {
    /**
     * Lazy, so getApi runs only once, on the first request, and later requests reuse the same
     * instance.
     */
    private val serviceApi: CommonApi by lazy {
        getApi(CommonApi::class.java) as CommonApi
    }

    /**
     * All three ids are sent as plain strings, so callers must substitute a value such as an empty
     * string for missing ones.
     */
    fun clickPopup(popupId: String, deliveryId: String, sourceEvent: String, callback: ToastErrorCallback<ReadPopupModel?>) {
        doRequest(serviceApi.clickPopup(
                pairsToParams(
                        "popupId" to popupId,
                        "deliveryId" to deliveryId,
                        "sourceEvent" to sourceEvent
        )), callback)
    }

    fun getFloatingConfig(pageUrl: String, callback: ToastErrorCallback<FloatingConfigModel?>) {
        doRequest(serviceApi.getFloatingConfig(pairsToParams("pageUrl" to pageUrl)), callback)
    }

    fun queryPopup(touchPageUrl: String, callback: ToastErrorCallback<CommonDialogModel?>) {
        doRequest(serviceApi.queryPopup(pairsToParams("touchPageUrl" to touchPageUrl)), callback)
    }

}
