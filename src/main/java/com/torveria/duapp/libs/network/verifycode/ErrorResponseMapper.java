/*
 * Works as an RxJava map step over errors: an HTTP 485 error becomes a small JSON string, and
 * every other throwable is rethrown unchanged. The error body of the response is read, and its
 * "data" object is checked. Type 2 yields {"sessionId":…,"type":2}, the shape
 * VerifyLauncher.launch reads to open the cloud verification. Any other data yields "{}", which
 * launch answers with false.
 */
package com.torveria.duapp.libs.network.verifycode;

import common.function.ThrowingFunction;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

// Turns an HTTP 485 error into the verification info string; any other error is rethrown.
public final class ErrorResponseMapper<T, R> implements ThrowingFunction {
    public static final ErrorResponseMapper INSTANCE = new ErrorResponseMapper<>();

    @Override
    public final Object apply(Object obj) {
        try {
            Throwable throwable = (Throwable) obj;
            // Both checks must pass: an HttpException with code 403, for example, falls through to
            // the rethrow below.
            if ((throwable instanceof HttpException) && ((HttpException) throwable).code() == 485) {
                Response<?> response = ((HttpException) throwable).response();
                ResponseBody errorBody;
                String string;
                if (response != null && (errorBody = response.errorBody()) != null) {
                    string = errorBody.string();
                } else {
                    string = null;
                }
                JSONObject jSONObject = new JSONObject(string).getJSONObject("data");
                JSONObject optJSONObject;
                if (jSONObject.has("type") && jSONObject.getInt("type") == 2) {
                    ArrayList<Function1<Boolean, Unit>> callbacks = PendingCallbacks.callbacks;
                    String string2 = jSONObject.getString("sessionId");
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("sessionId", string2);
                    jSONObject2.put("type", jSONObject.getInt("type"));
                    optJSONObject = jSONObject2;
                } else {
                    optJSONObject = new JSONObject();
                }
                return optJSONObject.toString();
            }
            // Throwing inside the try sends the same error through sneakyThrow, so the Rx step
            // fails with the original throwable rather than a wrapper.
            throw throwable;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Type erasure makes the cast to E unchecked, so a checked throwable, such as an
        // IOException from reading the body, leaves apply without being declared. The
        // RuntimeException return type only lets callers write throw.
        throw (E) thrown;
    }
}
