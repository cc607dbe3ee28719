/*
 * Result listener for the final login-auth step. It turns the SDK's JSON reply into a VerifyResult
 * carrying the token, logs a summary with cost time and a success flag, and passes the result to
 * the callback. Every log line uses a copy with the token masked, while the VerifyResult keeps the
 * real token. On any exception, an error event with the stack is logged and the callback is not
 * invoked.
 */
package app.auth2;

import android.text.TextUtils;
import android.util.Log;

import authsdk.AuthResultListener;

import com.torveria.duapp.libs.du_mobile_auth.model.VerifyResult;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import log.callback.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerifyCallback implements AuthResultListener {
    public final long startTime;
    public final Function1<VerifyResult, Unit> callback;
    public VerifyCallback(final long startTime, final Function1<VerifyResult, Unit> callback) {
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public final void onResult(JSONObject resultJson) {
        final long startTime = this.startTime;
        final Function1<VerifyResult, Unit> callback = this.callback;
        try {
            // Masking happens first, on a separate copy, so the token read from resultJson below
            // is still the real one.
            final String str = withoutToken(resultJson);
            Logger2.callback.i(str);
            final long duringTime = System.currentTimeMillis() - startTime;
            final String resultCode = resultJson.optString("resultCode", "");
            final String authType = resultJson.optString("authType", "");
            final String verifyMessage = resultJson.optString("desc", "");
            final String authTypeDesc = resultJson.optString("authTypeDes", "");
            final String token = resultJson.optString("token", "");
            final String phoneCode = resultJson.optString("securityphone", "");
            final String scripExpiresIn = resultJson.optString("scripExpiresIn", "");
            final String tokenExpiresIn = resultJson.optString("tokenExpiresIn", "");
            final VerifyResult verifyResult = new VerifyResult(resultCode, authType, authTypeDesc, verifyMessage, token, phoneCode, scripExpiresIn, tokenExpiresIn);
            final HashMap<String, String> paramsVerify = new HashMap();
            paramsVerify.put("type", "loginAuth");
            paramsVerify.put("data",  str);
            paramsVerify.put("costTime",String.valueOf(duringTime));
            // The flag is 1 only when resultCode equals the literal tested, otherwise 0.
            paramsVerify.put("success",TextUtils.equals(resultCode, "103000") ? "1" : "0");
            paramsVerify.put("errorMessage", String.valueOf(verifyResult.getDesc()));
            paramsVerify.put("errorCode", resultCode.toString());
            Logger2.log("du_mobile_auth", paramsVerify);
            callback.invoke(verifyResult);
        } catch (Exception e) {
            Logger2.callback.error(e);
            final String stack = Log.getStackTraceString(e);
            final HashMap<String, String> paramsVerify = new HashMap();
            paramsVerify.put("stack", stack);
            // The error event is typed mobileVerify, while the success summary uses loginAuth.
            paramsVerify.put("type", "mobileVerify");
            Logger2.log("du_mobile_auth_error", paramsVerify);
        }

    }

    // Copy of the result for logging, with the login token masked
    private static String withoutToken(JSONObject resultJson) throws JSONException {
        // Round-trips through text to get an independent object; putting the mask into resultJson
        // itself would change the token given to the callback.
        final JSONObject copy = new JSONObject(resultJson.toString());
        if (copy.has("token")) {
            copy.put("token", "***");
        }
        return copy.toString();
    }
}
