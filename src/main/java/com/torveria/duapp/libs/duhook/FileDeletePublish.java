/*
 * Holds static state for file-delete reporting: an executor, a HookMarker slot and two distinct
 * callback type constants.
 */
package com.torveria.duapp.libs.duhook;

import android.util.Log;

import java.util.concurrent.Executor;

public class FileDeletePublish {
    static HookMarker deleteCallBackV2;
    static Executor executor;
    public static int CALLBACK_REJECT = 1;
    public static int CALLBACK_NATIVE_TYPE = 2;

    public static void fileIssuePublic(int type, int act, String str, String str2) {
        Log.getStackTraceString(new Throwable());
    }

    private static void fileIssueLambda(int type, int act, String str, String str2, String throwable) {
        throw null;
    }

    /**
     * Overwrites the shared executor. The last caller wins, and null is stored as given.
     */
    public static void setExecutor(Executor executor2) {
        executor = executor2;
    }

    /** The old file-delete callback; setDeleteCallBackV2's HookMarker replaced it. */
    public interface DeleteCallback {
    }

    @Deprecated
    public static void setDeleteCallBack(DeleteCallback deleteCallback) {
    }

    public static void setDeleteCallBackV2(HookMarker hookMarker) {
    }
}
