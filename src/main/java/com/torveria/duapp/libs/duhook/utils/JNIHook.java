/*
 * Loads the duhook native library once and runs its native init, caching the outcome in initState:
 * 0 means not yet done, 1 means init succeeded, 2 means nativeInit returned false. Double-checked
 * locking lets later calls skip the lock.
 */
package com.torveria.duapp.libs.duhook.utils;

import java.lang.reflect.Method;

public class JNIHook {

    /**
     * volatile so the unlocked first check sees a state written by another thread inside the lock.
     */
    private static volatile int initState = 0;

    public static boolean init() {
        if (initState == 0) {
            synchronized (JNIHook.class) {
                if (initState == 0) {
                    try {
                        Method nativeInitMethod = JNIHook.class.getDeclaredMethod("nativeInit", Method.class);
                        System.loadLibrary("duhook");
                        initState = nativeInit(nativeInitMethod) ? 1 : 2;
                    } catch (Throwable t) {
                        // A thrown error leaves initState at 0, so a later call tries again.
                        return false;
                    }
                }
            }
        }
        return initState == 1;
    }

    private static native boolean nativeInit(Method m);
}
