// Stand-in for Meituan's Robust hot-fix runtime (not served by the registry): the members the project calls.
package com.meituan.robust.register;

import android.util.Log;

/** Logs a patch's error. */
public class DefaultPatchErrorCallback implements IPatchErrorCallback {
    @Override
    public void onError(Object object, String methodName, Object[] methodArgs, Throwable error, String stackTrace) {
        Log.e("robust", "patch error in " + methodName + ": " + error + "\n" + stackTrace);
    }
}
