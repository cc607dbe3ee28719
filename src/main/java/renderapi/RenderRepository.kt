package renderapi

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.NetCallback2
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel
import com.torveria.duapp.modules.du_yogalayout_common.net.DslApi
import network.ApiCall

/** The DSL pages' requests over DslApi: the page's render data, and a node's own request. */
object RenderRepository : ApiFacade() {

    /** The render data of the page keyed by sourcePage. */
    fun fetchRenderData(sourcePage: String?, callback: NetCallback2<DslModel?>) {
        val call = getDewuJavaApi(DslApi::class.java).fetchRenderData(pairsToParams("sourcePage" to sourcePage))
        @Suppress("UNCHECKED_CAST")
        doRequest(call as ApiCall<BaseResponse<DslModel?>>, callback)
    }

    /** Posts params as a JSON body to url, a node's navigate request. */
    fun requestNet(url: String, params: ParamsBuilder, callback: NetCallback2<*>) {
        val call = getDewuJavaApi(DslApi::class.java).requestNet(url, JsonParamsBody.fromParams(params))
        @Suppress("UNCHECKED_CAST")
        doRequest(call as ApiCall<BaseResponse<Any?>>, callback as NetCallback2<Any?>)
    }
}
