/*
 * Retrofit declarations for two anti-spider calls: reportResult posts a JSON body to the
 * reportResult path, and startVerifyConfirm posts one to secondVerify. Each returns the server's
 * BaseResponse as an Observable.
 */
package com.torveria.duapp.libs.network.verifycode;

import androidx.annotation.NonNull;

import com.torveria.duapp.common.bean.BaseResponse;

import api.model.JsonParamsBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface VerifyApi {

    @POST("/api/v1/app/security-anti-spider/reportResult")
    Observable<BaseResponse> reportResult(@Body @NonNull JsonParamsBody jsonParamsBody);

    @POST("/api/v1/app/security-anti-spider/secondVerify")
    Observable<BaseResponse> startVerifyConfirm(@Body @NonNull JsonParamsBody jsonParamsBody);
}
