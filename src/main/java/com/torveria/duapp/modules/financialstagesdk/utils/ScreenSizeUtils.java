/*
 * Works out a screen width in pixels and logs system and activity display metrics side by side. It
 * always reads the system Resources. When an Activity with resources is given, it also reads the
 * activity's metrics, logs all twelve values, reports a mismatch through the static
 * widthErrorReported flag, and prefers the activity's pixel width in portrait. Otherwise it falls
 * back to the system screenWidthDp scaled by density.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.log2.AppLogger;

import com.torveria.duapp.libs.bpm.BM;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

public final class ScreenSizeUtils {

    public static boolean initialized;

    public static boolean enabled;

    public static boolean widthErrorReported;

    public static int getScreenWidth(@Nullable Activity activity) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        Configuration configuration = Resources.getSystem().getConfiguration();
        float systemDensity = displayMetrics.density;
        int systemOrientation = configuration.orientation;
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Multiplying screenWidthDp by density gives pixels: 360 dp at density 3.0 gives 1080.
        int widthFromDp = (int) (((float) configuration.screenWidthDp) * systemDensity);
        int heightFromDp = (int) (((float) configuration.screenHeightDp) * systemDensity);
        if (activity != null) {
            Resources resources = activity.getResources();
            if (resources != null) {
                DisplayMetrics activityMetrics = resources.getDisplayMetrics();
                Configuration activityConfiguration = resources.getConfiguration();
                float activityDensity = activityMetrics.density;
                int activityOrientation = activityConfiguration.orientation;
                int activityWidthFromDp = (int) (((float) activityConfiguration.screenWidthDp) * activityDensity);
                int activityHeightFromDp = (int) (((float) activityConfiguration.screenHeightDp) * activityDensity);
                int activityWidth = activityMetrics.widthPixels;
                int activityHeight = activityMetrics.heightPixels;
                Map metrics = MapsKt.mapOf(TuplesKt.to("width", String.valueOf(width)), TuplesKt.to("height", String.valueOf(height)), TuplesKt.to("widthDp", String.valueOf(widthFromDp)), TuplesKt.to("heightDp", String.valueOf(heightFromDp)), TuplesKt.to("systemDensity", String.valueOf(systemDensity)), TuplesKt.to("systemOrientation", String.valueOf(systemOrientation)), TuplesKt.to("widthDpWithActivity", String.valueOf(activityWidthFromDp)), TuplesKt.to("heightDpWithActivity", String.valueOf(activityHeightFromDp)), TuplesKt.to("widthWidthActivity", String.valueOf(activityWidth)), TuplesKt.to("heightWidthActivity", String.valueOf(activityHeight)), TuplesKt.to("activityDensity", String.valueOf(activityDensity)), TuplesKt.to("activityOrientation", String.valueOf(activityOrientation)));
                AppLogger.tag("getRealScreenWidth").log(metrics.toString());
                // Report a mismatch between system and activity metrics only once
                if ((width > height || (width != activityWidth || widthFromDp != activityWidthFromDp)) && !widthErrorReported) {
                    BM.mall().trackError("widthError", metrics);
                    widthErrorReported = true;
                }
                // The activity width wins only when the activity is taller than wide. A square or
                // landscape activity, such as 2400x1080, falls through to widthFromDp.
                if (activityWidth < activityHeight) {
                    return activityWidth;
                }
            }
        }
        // Reached with no activity, with no resources, or with an activity that is not taller than
        // wide.
        return widthFromDp;
    }
}
