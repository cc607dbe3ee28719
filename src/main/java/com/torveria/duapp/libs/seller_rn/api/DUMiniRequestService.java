/*
 * Declares Retrofit calls that can reach any endpoint through one path parameter, each with
 * headers supplied by the caller, and each returns an RxJava Observable of a BaseResponse holding
 * a String payload. Callers choose GET with query parameters, form-encoded POST with fields, or
 * POST with a JSON body.
 */
package com.torveria.duapp.libs.seller_rn.api;

import com.torveria.duapp.common.bean.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;

import api.model.JsonParamsBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface DUMiniRequestService {
    /**
     * encoded = true leaves the path value as given, so a multi-segment path such as a/b/c keeps
     * its slashes instead of becoming %2F.
     */
    @GET("{path}")
    Observable<BaseResponse<String>> getRequest(@HeaderMap Map<String, Object> headers, @Path(encoded = true, value = "path") String path, @QueryMap Map<String, Object> queryParams);

    @FormUrlEncoded
    @POST("{path}")
    Observable<BaseResponse<String>> postRequest(@HeaderMap Map<String, Object> headers, @Path(encoded = true, value = "path") String path, @FieldMap Map<String, Object> fields);

    @POST("{path}")
    Observable<BaseResponse<String>> postRequestBody(@HeaderMap Map<String, Object> headers, @Path(encoded = true, value = "path") String path, @Body JsonParamsBody jsonParamsBody);
}
