package com.torveria.duapp.common.api;

import com.torveria.duapp.libs.duapm2.model.OssToken;
import com.torveria.duapp.libs.duapm2.model.Result;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The OSS credentials for the monitoring uploads (FederationTokenProvider, OssUploader), asked
 * synchronously. The path is this app's own name for the request; the stand-in server answers it.
 */
public interface H5BlankApi {

    @GET("/api/v1/app/apm/oss/getToken")
    Call<Result<OssToken>> getToken();
}
