// Stand-in for the Alipay SDK's account authorization (a sign-in service; not served by the
// registry): the member the project calls, written from its caller. No authorization is made:
// every request answers as cancelled by the user, which the project handles as not bound.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Runs an authorization through the Alipay app. Blocks; call it off the main thread. */
public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** The result as resultStatus, memo and result entries. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", PayTask.RESULT_CANCELLED);
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
