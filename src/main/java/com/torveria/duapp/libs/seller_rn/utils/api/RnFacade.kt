/*
 * Requests an upload token: it packs the app id, file name and type into request params and passes
 * the RnService call to the inherited doRequest, which reports the outcome to the callback.
 */
package com.torveria.duapp.libs.seller_rn.utils.api

import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.libs.seller_rn.model.DuSellerUploadPreRequestModel

object RnFacade : ApiFacade() {

    fun getTokenV2(
        ossAppId: String,
        fileName: String,
        type: String,
        callback: ToastErrorCallback<DuSellerUploadPreRequestModel>
    ) {
        pairsToParams(
            "ossAppId" to ossAppId,
            "fileName" to fileName,
            "type" to type,
        ).let {
            doRequest(serviceApi.getTokenV2(it), callback)
        }
    }


    /**
     * Built on first use through getApi.
     */
    private val serviceApi: RnService by lazy {
        getApi(RnService::class.java)
    }
}
