// Stand-in for the cloud face-verification SDK (an identity-check device SDK, not served by the
// registry): the members the project calls, written from its callers. It has no camera or liveness
// engine: login succeeds, and every verification answers as failed with "face verification is not
// available", which the project handles as an unverified user.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

/** Entry point: a session is opened with initSdk, then one verification runs per start call. */
public final class WbCloudFaceVerifySdk {
    /** Bundle key of the order number that the verification result reports back. */
    public static final String ORDER_NO = "orderNo";
    /** Bundle key of the folder holding the unpacked face model resources. */
    public static final String RESOURCE_PATH = "resourcePath";

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private Bundle session;

    private WbCloudFaceVerifySdk() {
    }

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** Opens a session with the given parameters and reports it to the listener. */
    public void initSdk(Context context, Bundle params, WbCloudFaceVerifyLoginListener listener) {
        session = params == null ? new Bundle() : new Bundle(params);
        listener.onLoginSuccess();
    }

    /** Runs one verification of the open session; without an open session the login is missing. */
    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        WbFaceVerifyResult result = new WbFaceVerifyResult();
        result.setSuccess(false);
        if (session == null) {
            result.setError(new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11000",
                    "face verification is not initialised", "initSdk was not called"));
        } else {
            result.setOrderNo(session.getString(ORDER_NO));
            result.setError(new WbFaceError(WbFaceError.WBFaceErrorDomainNativeProcess, "41001",
                    "face verification is not available", "no face verification engine in this build"));
        }
        session = null;
        listener.onFinish(result);
    }
}
