/*
 * Entry points for requesting upload credentials and storage info from the server, and for
 * starting a file upload. startUpload builds a DefaultUploadConfig and an AliTokenUploadCallback
 * around one listener and then requests a token. The callback performs the upload itself, so the
 * caller gets results only through that listener. Each OssApi method issues one request through
 * ApiFacade.doRequest and delivers the response or error to the given ToastErrorCallback.
 */
package com.torveria.duapp.common.utils;

import android.content.Context;

import com.torveria.duapp.common.api.ClientApi;
import com.torveria.duapp.common.helper.net.ParamsBuilder;
import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.model.AliToken;
import com.torveria.model.IdCardAliToken;
import com.torveria.model.OssInfoData;
import com.torveria.model.OssInfoV2ListData;
import com.torveria.model.QiNiuModel;

import api.model.JsonParamsBody;
import okhttp3.RequestBody;
import upload.UploadListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OssUploadUtils {


    /**
     * Lets callers implement only the remaining UploadListener methods; start and progress events
     * are ignored.
     */
    public static abstract class EmptyUploadListener implements UploadListener {

        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(float progress) {

        }
    }

    /**
     * Returns as soon as the token request is issued. A failure to get the token reaches
     * listener.onFailed through the callback, and upload results reach the listener through
     * UploadDispatcher. The values 2 and 1 are sent as businessType and bucketType, but when
     * choosing bucket and endpoint the callback uses its own bucketType of 2.
     */
    public static void startUpload(Context context, boolean compressFiles, List<String> files, UploadListener listener) {
        DefaultUploadConfig uploadConfig = new DefaultUploadConfig(context, listener);

        OssApi.getAliToken(2, 1, new AliTokenUploadCallback(context, files, compressFiles, uploadConfig, listener));
    }


    public static final class OssApi extends ApiFacade {
        /**
         * Signs an empty parameter map with SignUtils.signMapLegacy and sends only the signature.
         * It goes through getApi, while every other request here uses getJavaGoApi.
         */
        public static void getQiniuToken(ToastErrorCallback<QiNiuModel> callback) {
            HashMap<String, Object> params = new HashMap<>();
            String sign = SignUtils.signMapLegacy(params);
            doRequest(getApi(ClientApi.class).getQiuToken(sign), callback);
        }

        public static void getCommunityOSSToken(int businessType, String topicId, ToastErrorCallback<OssInfoData> callback) {
            doRequest(getJavaGoApi(ClientApi.class).getOssInfo(businessType, topicId), callback);
        }

        public static void getAliToken(int businessType, int bucketType, ToastErrorCallback<AliToken> callback) {
            doRequest(getJavaGoApi(ClientApi.class).requestAliToken(businessType, bucketType), callback);
        }

        /**
         * Sends the business type in a JSON body built from a one-entry map, whereas getAliToken
         * passes its values as separate call arguments.
         */
        public static void getAliTokenForId(String uploadImageBusinessType, ToastErrorCallback<IdCardAliToken> callback) {
            Map<String, Object> map = new HashMap<>();
            map.put("businessType", uploadImageBusinessType);
            ParamsBuilder builder = ParamsBuilder.newParams().addParams(map);
            RequestBody body = JsonParamsBody.fromParams(builder);
            doRequest(getJavaGoApi(ClientApi.class).getAliTokenForId(body), callback);
        }

        /**
         * The V2, V3 and refresh variants all share one shape: the caller's map becomes the JSON
         * body as it is, and only the endpoint called differs.
         */
        public static void getOssInfoV2(Map<String, Object> map, ToastErrorCallback<OssInfoV2ListData> callback) {
            RequestBody body = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams(map));
            doRequest(getJavaGoApi(ClientApi.class).getOssInfoV2(body), callback);
        }
        public static void getOssInfoV3(Map<String, Object> map, ToastErrorCallback<OssInfoV2ListData> callback) {
            RequestBody body = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams(map));
            doRequest(getJavaGoApi(ClientApi.class).getOssInfoV3(body), callback);
        }

        public static void refreshOssInfoV2(Map<String, Object> map, ToastErrorCallback<OssInfoV2ListData> callback) {
            RequestBody body = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams(map));
            doRequest(getJavaGoApi(ClientApi.class).refreshOssInfoV2(body), callback);
        }
        public static void refreshOssInfoV3(Map<String, Object> map, ToastErrorCallback<OssInfoV2ListData> callback) {
            RequestBody body = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams(map));
            doRequest(getJavaGoApi(ClientApi.class).refreshOssInfoV3(body), callback);
        }
    }
}
