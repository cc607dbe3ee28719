/*
 * Result listener for the pre-verify step of mobile number authentication. It turns the SDK's JSON
 * reply into a PreVerifyResult and fills in an operator-specific privacy name, link, slogan and
 * operator code. It then logs a summary event with timing and success, and hands the result to the
 * callback. If anything throws, an error event with the stack is logged instead, and the callback
 * is not invoked.
 */
package app.auth2;

import android.text.TextUtils;
import android.util.Log;

import authsdk.AuthResultListener;

import com.torveria.duapp.libs.du_mobile_auth.model.PreVerifyResult;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import log.callback.Logger2;

import org.json.JSONObject;

public final class PreVerifyCallback implements AuthResultListener {
    /**
     * Wall-clock milliseconds when the request started; the logged cost time is measured from it.
     */
    public final long startTime;
    public final Function1<PreVerifyResult, Unit> callback;

    public PreVerifyCallback(final long startTime, final Function1<PreVerifyResult, Unit> callback) {
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public final void onResult(JSONObject resultJson) {
        final long startTime = this.startTime;
        final Function1<PreVerifyResult, Unit> callback = this.callback;
        try {
            final String str = resultJson.toString();
            // Logs the whole reply as received.
            Logger2.callback.i(str);
            final long duringTime = System.currentTimeMillis() - startTime;
            final String resultCode = resultJson.optString("resultCode", "");
            final String operatorQuotaType = resultJson.optString("operatorType", "");
            final String message = resultJson.optString("desc", "");
            final String phoneCode = resultJson.optString("securityphone", "");// phone number
            final String scripExpiresIn = resultJson.optString("scripExpiresIn", "");
            final PreVerifyResult preVerifyResult = new PreVerifyResult(resultCode, null, message, phoneCode, scripExpiresIn, null, null, null,226,null);
            if (operatorQuotaType != null) {
                // Each branch checks the string's hash first and confirms with equals. A value
                // matching none of the three literals leaves the privacy name, link, slogan and
                // operator code unset.
                if(operatorQuotaType.hashCode() != 950604) {
                    if (operatorQuotaType.hashCode() != 989197) {
                        if(operatorQuotaType.hashCode() == 1055302 && operatorQuotaType.equals("联通")) {
                            preVerifyResult.setPrivacyName(StringResources.getString2(2131756509));
                            preVerifyResult.setPrivacyUrl("https://wap.cmpassport.com/uni-access/contactCu.html");
                            preVerifyResult.setSlogan(StringResources.getString2(2131756510));
                            preVerifyResult.setOperatorType("CUCC");
                        }
                    } else if (operatorQuotaType.equals("移动")) {
                        preVerifyResult.setPrivacyName(StringResources.getString2(2131756513));
                        preVerifyResult.setPrivacyUrl("https://wap.cmpassport.com/uni-access/contactCm.html");
                        preVerifyResult.setSlogan(StringResources.getString2(2131756508));
                        preVerifyResult.setOperatorType("CMCC");
                    }
                }else if(operatorQuotaType.equals("电信")) {
                    preVerifyResult.setPrivacyName(StringResources.getString2(2131756511));
                    preVerifyResult.setPrivacyUrl("https://wap.cmpassport.com/uni-access/contactCt.html");
                    preVerifyResult.setSlogan(StringResources.getString2(2131756512));
                    preVerifyResult.setOperatorType("CTCC");
                }
            }
            final HashMap<String, String> corePramas = new HashMap();
            corePramas.put("type","getPhoneInfo");
            corePramas.put("data",resultJson.toString());
            corePramas.put("costTime",String.valueOf(duringTime));
            // Success is reported as 1 only when resultCode equals the literal tested here,
            // otherwise as 0.
            corePramas.put("success",TextUtils.equals(resultCode,"103000") ? "1" : "0");
            corePramas.put("errorMessage",String.valueOf(preVerifyResult.getDesc()));
            corePramas.put("errorCode",resultCode.toString());
            Logger2.log("du_mobile_auth", corePramas);
            // The callback runs only after the summary event is logged; an exception before this
            // line skips it.
            callback.invoke(preVerifyResult);
        } catch (Exception e) {
            // Failures are logged but not passed on, so the caller receives no result in that
            // case.
            Logger2.callback.error((Throwable)e);
            final String stackTraceString = Log.getStackTraceString((Throwable)e);
            final HashMap<String, String> pramas = new HashMap();
            pramas.put("stack",stackTraceString);
            pramas.put("type", "getPhoneInfo");
            Logger2.log("du_mobile_auth_error", pramas);
        }
    }
}
