package com.torveria.duapp.common.api;

import com.torveria.duapp.common.bean.BaseResponse;
import com.torveria.model.AliToken;
import com.torveria.model.IdCardAliToken;
import com.torveria.model.OssInfoData;
import com.torveria.model.OssInfoV2ListData;
import com.torveria.model.QiNiuModel;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The upload tokens and OSS settings the client asks the servers for (OssUploadUtils,
 * UploadIdImageHelper). The secure-OSS paths are those the finance and pay modules call for the
 * same requests; the other paths are this app's own names for them, which the stand-in server
 * answers like any other.
 */
public interface ClientApi {

    /** Qiniu upload token; sign is SignUtils' signature of the (empty) parameters. */
    @GET("/client/getQiniuToken")
    Observable<BaseResponse<QiNiuModel>> getQiuToken(@Query("sign") String sign);

    @GET("/api/v1/app/duapp-oss/oss/getOssInfo")
    Observable<BaseResponse<OssInfoData>> getOssInfo(@Query("businessType") int businessType, @Query("topicId") String topicId);

    @GET("/api/v1/app/duapp-oss/oss/getAliToken")
    Observable<BaseResponse<AliToken>> requestAliToken(@Query("businessType") int businessType, @Query("bucketType") int bucketType);

    @POST("/api/v1/app/duapp-sec-oss/sec/getSecurityToken")
    Observable<BaseResponse<IdCardAliToken>> getAliTokenForId(@Body RequestBody body);

    @POST("/api/v1/app/duapp-sec-oss/sec/updateKey")
    Observable<BaseResponse<String>> updateKey(@Body RequestBody body);

    @POST("/api/v1/app/duapp-oss/oss/v2/getOssInfo")
    Observable<BaseResponse<OssInfoV2ListData>> getOssInfoV2(@Body RequestBody body);

    @POST("/api/v1/app/duapp-oss/oss/v3/getOssInfo")
    Observable<BaseResponse<OssInfoV2ListData>> getOssInfoV3(@Body RequestBody body);

    @POST("/api/v1/app/duapp-oss/oss/v2/refreshOssInfo")
    Observable<BaseResponse<OssInfoV2ListData>> refreshOssInfoV2(@Body RequestBody body);

    @POST("/api/v1/app/duapp-oss/oss/v3/refreshOssInfo")
    Observable<BaseResponse<OssInfoV2ListData>> refreshOssInfoV3(@Body RequestBody body);
}
