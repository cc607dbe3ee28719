/*
 * Builds JSON request bodies for the EvneLor endpoints and hands each request to the facade's
 * doRequest with the caller's callback. Each method wraps its parameter map through
 * ParamsBuilder.newParams and then JsonParamsBody.fromParams, and resolves the API interface
 * through getJavaGoApi.
 */
package app.evnelor

import api.model.JsonParamsBody
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.NetCallback2
import com.torveria.duapp.common.evnelor.http.EvneLorApi
import com.torveria.duapp.common.evnelor.model.EvneLorConfigModel
import com.torveria.duapp.common.evnelor.model.EvneLorDetailModel

object EvneLorRequests : ApiFacade() {

    @JvmStatic
    fun getEvneLorConfig(
        callback: NetCallback2<ArrayList<EvneLorConfigModel>>,
    ) {
        // Passes no parameters of its own to newParams.
        val params = JsonParamsBody.fromParams(ParamsBuilder.newParams())
        doRequest(getJavaGoApi(EvneLorApi::class.java).getEvneLorConfig(params), callback)
    }

    @JvmStatic
    fun getEvneLorDetail(
        routeUrl: String, showPageUrl: String = "",
        callback: NetCallback2<ArrayList<EvneLorDetailModel>>,
    ) {
        val params: MutableMap<String, Any> = HashMap()
        params["routeUrl"] = routeUrl
        // A non-empty showPageUrl is sent together with h5Flag 1. An empty one is omitted and
        // h5Flag 0 is sent, so getEvneLorDetail("r", callback = cb) sends routeUrl r and h5Flag 0.
        if (showPageUrl.isNotEmpty()) {
            params["showPageUrl"] = showPageUrl
            params["h5Flag"] = 1
        } else {
            params["h5Flag"] = 0
        }
        val body = JsonParamsBody.fromParams(ParamsBuilder.newParams(params))
        doRequest(getJavaGoApi(EvneLorApi::class.java).getEvneLorList(body), callback)
    }

    @JvmStatic
    fun getEvneLorDetailWithId(
        popId: String?, endTime: Int, callback: NetCallback2<EvneLorDetailModel>,
    ) {
        val params: MutableMap<String, Any> = HashMap()
        // A null popId is sent as an empty string, so the key is always present in the body.
        params["popId"] = if (popId != null) popId else ""
        params["endTime"] = endTime
        val body = JsonParamsBody.fromParams(ParamsBuilder.newParams(params))
        doRequest(getJavaGoApi(EvneLorApi::class.java).getEvneLorDetail(body), callback)
    }

    @JvmStatic
    fun getEvneLorPreview(previewId: String, callback: NetCallback2<EvneLorDetailModel>) {
        val params: MutableMap<String, Any> = HashMap()
        params["previewId"] = previewId
        val body = JsonParamsBody.fromParams(ParamsBuilder.newParams(params))
        doRequest(getJavaGoApi(EvneLorApi::class.java).getEvneLorPreviewList(body), callback)
    }


    @JvmStatic
    fun popReport(id: Long, callback: NetCallback2<String>) {
        // Reports that the pop with this id was shown.
        val params: MutableMap<String, Any> = HashMap()
        // The numeric id goes under the same popId key that getEvneLorDetailWithId fills with a
        // string.
        params["popId"] = id
        val body = JsonParamsBody.fromParams(ParamsBuilder.newParams(params))
        doRequest(getJavaGoApi(EvneLorApi::class.java).popReport(body), callback)
    }

}
