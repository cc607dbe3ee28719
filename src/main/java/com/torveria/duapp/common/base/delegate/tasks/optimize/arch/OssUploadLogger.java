/*
 * Sends upload-library logs to AppLogger under the caller's tag. Debug messages are dropped, and
 * warnings with a throwable are logged at level 5.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import com.torveria.duapp.libs.oss.utils.UploadLogger;

import app.log2.AppLogger;

public final class OssUploadLogger implements UploadLogger {
    @Override
    public final void d(String str, String str2) {
        // 不输出调试日志
    }

    @Override
    public final void w(String str, String str2) {
        AppLogger.tag(str).warn(str2);
    }

    @Override
    public final void w(String str, String str2, Throwable th) {
        // 5 即 Log.WARN
        AppLogger.tag(str).log(5, th, str2);
    }
}
