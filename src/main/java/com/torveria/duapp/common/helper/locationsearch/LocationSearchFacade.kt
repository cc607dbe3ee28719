package com.torveria.duapp.common.helper.locationsearch

import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.common.helper.locationsearch.model.TCGeo2AddressResultModel
import com.torveria.duapp.common.helper.locationsearch.model.TCSearchResultModel
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.model.location.BaseDuSearchParam
import network.ApiCall
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The app server's map searches (TencentLocationSearch's migrated path): the server answers in the
 * map provider's web-API shape (status, message, result/data), which LocationSearchCallback turns
 * into the app's models or, on failure, hands back to the SDK path. Each param builds its own query.
 */
object LocationSearchFacade : ApiFacade() {

    fun geo2Address(param: BaseDuSearchParam, callback: ToastErrorCallback<TCGeo2AddressResultModel>) {
        doRequest(getJavaApi(LocationSearchApi::class.java).geo2Address(param.buildQueryMap(false)), callback)
    }

    fun poiSearch(param: BaseDuSearchParam, callback: ToastErrorCallback<TCSearchResultModel>) {
        doRequest(getJavaApi(LocationSearchApi::class.java).poiSearch(param.buildQueryMap(false)), callback)
    }
}

/** The location service's map-search calls (paths beside AddressApi's location-all service). */
interface LocationSearchApi {
    @GET("/api/v1/app/location-all/tencentApi/geo2address")
    fun geo2Address(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): ApiCall<BaseResponse<TCGeo2AddressResultModel>>

    @GET("/api/v1/app/location-all/tencentApi/search")
    fun poiSearch(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): ApiCall<BaseResponse<TCSearchResultModel>>
}
