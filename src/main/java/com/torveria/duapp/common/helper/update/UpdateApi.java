/*
 * Retrofit declarations for the update service, each returning the raw body as an RxJava
 * Observable of String. Two overloads fetch update info: a form-encoded POST, and a GET that adds
 * appKey, network and cv. A third call reports an update event.
 */
package com.torveria.duapp.common.helper.update;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * description: 获取升级数据
 */
public interface UpdateApi {

    @FormUrlEncoded
    @POST("/api/updateinfo")
    Observable<String> getUpdateInfo(@Field("version") String version, @Field("buildNumber")
            String buildNumber, @Field("os") String os);

    @GET("/api/v1/app/wireless-platform/app/update2")
    Observable<String> getUpdateInfo(@Query("version") String version, @Query("buildNumber")
            String buildNumber, @Query("os") String os, @Query("appKey") String appKey,
            @Query("network") String networkType, @Query("cv") int cv);

    @GET("/api/v1/app/wireless-platform/app/update-report")
    Observable<String> updateReport(@Query("event") String event, @Query("updateType") String updateType,
                                 @Query("appKey") String appKey, @Query("updateId") String updateId);
}
