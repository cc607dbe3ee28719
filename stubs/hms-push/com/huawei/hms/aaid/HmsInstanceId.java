// Stand-in for HMS's instance id (Huawei Mobile Services, not served). A push token comes from HMS
// Core on the phone, which this build doesn't have: getToken fails as it does on a phone without it.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    /** The status of a call made where HMS Core is missing. */
    public static final int SERVICE_MISSING = 1;

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** The push token of the app with appId; there is none without HMS Core. */
    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(SERVICE_MISSING, "HMS Core is not available");
    }
}
