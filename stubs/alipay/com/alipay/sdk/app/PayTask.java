// Stand-in for the Alipay SDK (a payment service; not served by the registry): the members the
// project calls, written from its callers. No payment or sign-up is made: every request answers
// as cancelled by the user, which the project handles as unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Runs an order through the Alipay app. Blocks; call it off the main thread. */
public class PayTask {
    /** The resultStatus Alipay gives when the user leaves the payment. */
    public static final String RESULT_CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** The result text, in the "resultStatus={..};memo={..};result={..}" form. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + RESULT_CANCELLED + "};memo={用户取消};result={}";
    }

    /** The result as resultStatus, memo and result entries. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_CANCELLED);
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
