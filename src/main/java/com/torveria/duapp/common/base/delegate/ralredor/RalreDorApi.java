package com.torveria.duapp.common.base.delegate.ralredor;

import com.google.gson.JsonObject;
import com.torveria.duapp.common.bean.BaseResponse;

import api.model.JsonParamsBody;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The config center's module endpoint that the host-merging (RalreDor) refresh calls: the body is
 * {"moduleName": ...}; the data holds the module's config under its key, e.g.
 * {"merge_host_config": {...}}.
 */
public interface RalreDorApi {
    @POST("/api/v1/app/config-center/module/config")
    Observable<BaseResponse<JsonObject>> fetchModuleConfig(@Body JsonParamsBody body);
}
