// Stand-in for Meituan's Robust hot-fix runtime (not served by the registry): the members the project calls.
package com.meituan.robust.register;

/** Told when a patched method throws; the original method then runs. */
public interface IPatchErrorCallback {
    void onError(Object object, String methodName, Object[] methodArgs, Throwable error, String stackTrace);
}
