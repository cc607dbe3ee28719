/*
 * Logging hook for upload code, with a debug-style method and two warning methods, one taking a
 * Throwable. DEFAULT ignores every call, so code can log without a null check.
 */
package com.torveria.duapp.libs.oss.utils;

public interface UploadLogger {
    void d(String tag, String msg);
    void w(String tag, String msg, Throwable t);
    void w(String tag, String msg);

    // Logger that discards everything
    UploadLogger DEFAULT = new UploadLogger() {
        @Override public void d(String tag, String msg) {}
        @Override public void w(String tag, String msg, Throwable t) {}
        @Override public void w(String tag, String msg) {}
    };
}
