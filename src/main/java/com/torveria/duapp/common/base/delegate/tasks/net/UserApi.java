package com.torveria.duapp.common.base.delegate.tasks.net;

import com.torveria.duapp.common.bean.BaseResponse;

import api.model.JsonParamsBody;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The java-go service's user endpoints that the launch tasks call.
 */
public interface UserApi {
    /**
     * Reports the config center's gray modules that this device was drawn into: the body is
     * {"appKey": ..., "opsList": [ids]}.
     */
    @POST("/api/v1/app/config-center/gray/uploadSelectedIds")
    Observable<BaseResponse<Object>> uploadSelectedIds(@Body JsonParamsBody body);
}
