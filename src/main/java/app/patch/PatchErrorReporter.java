/*
 * Error callback that keeps the default handling, then reports the failure as "patch_error" with
 * the class, method, throwable text, stack trace string and arguments.
 */
package app.patch;

import com.meituan.robust.register.DefaultPatchErrorCallback;
import com.torveria.duapp.libs.bpm.BM;

import java.util.Arrays;
import java.util.HashMap;

public final class PatchErrorReporter extends DefaultPatchErrorCallback {
    @Override
    public final void onError(Object object, String methodName, Object[] methodArgs, Throwable error, String str) {
        super.onError(object, methodName, methodArgs, error, str);
        HashMap<String, String> hashMap = new HashMap<>();
        // Requires a non-null object, since its class name is read.
        hashMap.put("class", object.getClass().getName());
        hashMap.put("method", methodName);
        hashMap.put("throwable", error.toString());
        hashMap.put("stackTrace", str);
        hashMap.put("args", Arrays.toString(methodArgs));
        BM.app().reportError("patch_error", error, hashMap, false);
    }
}
