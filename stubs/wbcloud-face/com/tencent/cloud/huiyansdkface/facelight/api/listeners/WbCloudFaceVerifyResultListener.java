// Stand-in for the cloud face-verification SDK (an identity-check device SDK, not served by the
// registry): the members the project calls, written from its callers. It has no camera or liveness
// engine: login succeeds, and every verification answers as failed with "face verification is not
// available", which the project handles as an unverified user.
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

/** Result of one verification. */
public interface WbCloudFaceVerifyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
