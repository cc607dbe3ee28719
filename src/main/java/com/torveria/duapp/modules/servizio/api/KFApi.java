/*
 * Retrofit service with two calls: a GET that looks up IM host info for a server name through a
 * load-balance endpoint, returned as a Call, and a POST of a JSON body to any caller-given URL,
 * returned as an Observable.
 */
package com.torveria.duapp.modules.servizio.api;

import com.torveria.duapp.common.bean.BaseResponse;
import com.torveria.duapp.modules.servizio.model.KFImHostInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import api.model.JsonParamsBody;

import io.reactivex.Observable;

public interface KFApi {
    @GET("api/v1/base-socket-loadbalance-service/v1/load-balance/get")
    Call<BaseResponse<KFImHostInfo>> getKFImHost(@Query("serverName") String str);

    @POST
    Observable<BaseResponse<String>> commonRequest(@Url String str, @Body JsonParamsBody jsonParamsBody);
}
