/*
 * Holds process-wide web engine state in volatile statics, so any thread sees the latest write.
 * Core features count as supported unless the UC engine loaded successfully, and in that case the
 * UC core version decides.
 */
package app.web.uc;

import com.torveria.duapp.libs.web.WebEngineStatue;
import com.uc.webview.export.extension.ICoreVersion;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class WebEngineUtil {

    public static volatile boolean ucReady = false;

    @NotNull
    public static volatile WebEngineStatue _engineStatus = WebEngineStatue.System;

    public static boolean isUcReady() {
        return ucReady;
    }

    @JvmStatic
    public static final boolean isCoreFeatureSupported2() {
        return _engineStatus == WebEngineStatue.UCSuccess
                ? ICoreVersion.Instance.get().isCoreFeatureSupported(8)
                : true;
    }
}
