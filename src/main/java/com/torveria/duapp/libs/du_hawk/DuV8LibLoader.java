/*
 * Loads the duv8 native library once, when the class is first initialised, and records either
 * success in loaded or a failure text in loadError. Both fields are volatile, so other threads
 * read the result of that single attempt.
 */
package com.torveria.duapp.libs.du_hawk;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

public final class DuV8LibLoader {

    @NotNull
    public static final DuV8LibLoader INSTANCE = new DuV8LibLoader();

    @NotNull
    public static volatile String loadError = "";
    public static volatile boolean loaded;

    static {
        try {
            System.loadLibrary("duv8");
            loaded = true;
        } catch (Throwable th) {
            String name = th.getClass().getName();
            String message = th.getMessage();
            Throwable cause = th.getCause();
            String stackTraceString = Log.getStackTraceString(th);
            // The failure text joins the class name, message, cause and full stack trace; a null
            // message or cause appears as the word null.
            loadError = new StringBuilder().append(name).append(": ").append(message)
                    .append("\ncause: ").append(cause).append("  \n").append(stackTraceString).toString();
        }
    }
}
