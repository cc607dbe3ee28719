// Stand-in for the cloud face-verification SDK (an identity-check device SDK, not served by the
// registry): the members the project calls, written from its callers. It has no camera or liveness
// engine: login succeeds, and every verification answers as failed with "face verification is not
// available", which the project handles as an unverified user.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

/** Outcome of one verification: success, the order it belongs to, the scores and the error. */
public class WbFaceVerifyResult {
    private boolean success;
    private String orderNo;
    private String liveRate;
    private String similarity;
    private WbFaceError error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public String getSimilarity() {
        return similarity;
    }

    public WbFaceError getError() {
        return error;
    }

    public void setError(WbFaceError error) {
        this.error = error;
    }
}
