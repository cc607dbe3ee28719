/*
 * Customer-service requests made through the Java-Go API. One method posts to a scene-specific
 * endpoint asynchronously, and the other fetches IM host info on the calling thread.
 */
package app.valleto;

import androidx.annotation.WorkerThread;

import com.torveria.duapp.common.bean.BaseResponse;
import com.torveria.duapp.common.helper.net.ParamsBuilder;
import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.servizio.api.KFApi;
import com.torveria.duapp.modules.servizio.model.KFImHostInfo;

import api.model.JsonParamsBody;

import retrofit2.Response;

public final class KFRequests extends ApiFacade {

    /**
     * The scene type picks the endpoint and the builder becomes the JSON body. Errors go to a
     * ToastErrorCallback, and the reply is read as a string.
     */
    public static void commonRequest(String scenesType, ParamsBuilder params, ToastErrorCallback<String> callBack){
        doRequest(getJavaGoApi(KFApi.class).commonRequest(scenesType, JsonParamsBody.fromParams(params)), callBack);
    }

    /**
     * execute() blocks until the reply arrives or fails, hence the worker-thread annotation.
     * Failures propagate as exceptions, while HTTP status and body are left in the returned
     * Response for the caller to check.
     */
    @WorkerThread
    public static Response<BaseResponse<KFImHostInfo>> getKFImHostSync(String scenesType) throws Exception {
        return getJavaGoApi(KFApi.class).getKFImHost(scenesType).execute();
    }
}
