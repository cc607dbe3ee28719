// Stand-in for Meituan's Robust hot-fix runtime (not served by the registry): the members the project calls.
package com.meituan.robust;

import android.util.Log;

import com.meituan.robust.utils.RobustErrorRegister;

/**
 * Routes a call of a patchable method through its class's redirect: when the redirect supports
 * the method, the patched body runs and its result is returned instead of the original's. A patch
 * that throws is reported to the registered error callback, and the original body runs.
 */
public final class PatchProxy {
    private PatchProxy() {
    }

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect,
                                         boolean isStatic, int methodNumber, Class[] paramTypes,
                                         Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (redirect == null) {
            return result;
        }
        String key = String.valueOf(methodNumber);
        Object[] callArgs = isStatic ? args : prepend(current, args);
        try {
            if (redirect.isSupport(key, callArgs)) {
                result.result = redirect.accessDispatch(key, callArgs);
                result.isSupported = true;
            }
        } catch (Throwable t) {
            result.isSupported = false;
            result.result = null;
            if (RobustErrorRegister.patchErrorCallback != null) {
                RobustErrorRegister.patchErrorCallback.onError(current, key, args, t, Log.getStackTraceString(t));
            }
        }
        return result;
    }

    private static Object[] prepend(Object current, Object[] args) {
        Object[] all = new Object[(args == null ? 0 : args.length) + 1];
        all[0] = current;
        if (args != null) {
            System.arraycopy(args, 0, all, 1, args.length);
        }
        return all;
    }
}
