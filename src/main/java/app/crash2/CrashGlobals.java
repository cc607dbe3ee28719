/*
 * Process-wide crash settings and shared objects. CrashLogUploader reads reporter and state from
 * here.
 */
package app.crash2;

import app.thread.ClassUtils;

public final class CrashGlobals {
    public static volatile boolean active = true;
    public static CrashLogState state;
    public static boolean initialized;

    /**
     * Executor built by ClassUtils.newExecutor with the given name string.
     */
    public static final java.util.concurrent.ExecutorService safeCenter =
    ClassUtils.newExecutor("\u200bcom.torveria.duapp.libs.safecenter.SafeCenter");
    public static DelegatingCrashCallback reporter = null;
    public static boolean enabled;
}
