/*
 * TypefaceLoader listener installed by FontPreloadTask.onTaskRun. It sends loader log messages to
 * the Typeface logger and reports loader errors as fontLoadError.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import com.torveria.duapp.libs.bpm.BM;

import app.font.TypefaceLoader;
import app.log2.AppLogger;

public final class TypefaceErrorCallback implements TypefaceLoader.TypefaceListener {
    @Override
    public void onLog(String message) {
        AppLogger.tag("Typeface").error(message);
    }


    @Override
    public void onError(Throwable th) {
        BM.app().e("fontLoadError", th);
    }
}
