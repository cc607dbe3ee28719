/*
 * Makes an activity translucent and returns whether that worked. On API 30 and above it first
 * tries the platform's setTranslucent. Otherwise, or when that call refuses, it falls back to
 * ActivityTranslucentUtil. On the fallback path, failures are reported as a mall event and shown
 * as a toast when EnvFlags.enabled is set, and every outcome is logged with its elapsed time.
 */
package com.torveria.duapp.modules.financialstagesdk.helper.floating;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.SystemClock;

import app.debug.EnvFlags;
import app.log2.AppLogger;
import com.torveria.duapp.common.utils.ActivityTranslucentUtil;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.bpm.BM;

import kotlin.ExceptionsKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class FloatActivityUtils {

    public static boolean convertActivityToTranslucent(@NotNull Activity activityRef) {
        // On API 30+ when setTranslucent(true) accepts the activity, only the window background is
        // cleared. No conversion, timing, logging or failure report happens on this path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && activityRef.setTranslucent(true)) {
            // A ColorDrawable of color 0 is fully transparent, so the window background no longer
            // hides what lies behind the activity.
            activityRef.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            return true;
        } else {
            // The fallback path is reached below API 30 or when setTranslucent returns false;
            // elapsedRealtime is monotonic, so the logged cost is not skewed by clock changes.
            long startTime = SystemClock.elapsedRealtime();
            ActivityTranslucentUtil.TranslucentResult translucentResult = ActivityTranslucentUtil.convertToTranslucent(activityRef);
            Throwable throwable = translucentResult.error;
            boolean isSuss = translucentResult.success;
            if (!isSuss) {
                // With no throwable, the message and stack-trace parts both render as null, giving
                // the text "null null".
                BM.mall().reportEvent("mall_float_activity_convert_error", MapsKt.mapOf(
                        TuplesKt.to("convertActivity", activityRef.getClass().getName()),
                        TuplesKt.to("convertErrorMsg", String.valueOf(
                                null != throwable ? throwable.getMessage() : null) + " " +
                                    (null != throwable? ExceptionsKt.stackTraceToString(throwable) : null))));
            }
            // The toast appears only when the conversion failed and the environment flag is on.
            if (EnvFlags.enabled) {
                if (!isSuss) {
                    ToastUtils.showToast("转换透明act失败：" + (null != throwable? throwable.getMessage() : null));
                }
            }
            // Logged for both success and failure on the fallback path.
            AppLogger.tag("FloatUtils")
                    .info("convertActivityToTranslucentAfterL isSuss = " + isSuss + " cost = " +
                            (SystemClock.elapsedRealtime() - startTime) + " error = " +
                            (null != throwable? throwable.getMessage() : null) + " ");
            return isSuss;
        }
    }
}
