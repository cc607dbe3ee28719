/*
 * Context helpers for converting dp to pixels and for finding the Configuration of the Activity
 * behind a possibly wrapped Context.
 */
package com.torveria.duapp.common.extension;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import dimension.DimensionHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContextExtensionsKt {

    /**
     * dp 转 px
     */
    public static final int dpToPx(@NotNull Context context, int dp) {
        // The cast drops the fractional part, so a result of 2.75 becomes 2.
        return (int) DimensionHelper.applyDimension(context, 1, dp);
    }

    /**
     * 转换 context，返回 configuration
     */
    @Nullable
    public static final Configuration findConfiguration(@Nullable Context context) {
        Activity activity;
        Resources resources;
        Activity finder = null;
        // The Activity test must come before the ContextWrapper test, because an Activity is
        // itself a ContextWrapper. Unwrapping continues through getBaseContext until an Activity
        // is found. A null base, or a context that is neither type, ends the walk with no
        // activity.
        while (true) {
            if (context == null) {
                activity = finder;
                break;
            }
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                activity = finder;
                break;
            }
        }
        // Only an Activity's configuration is returned, so an application-level context yields
        // null.
        return (activity == null || (resources = activity.getResources()) == null) ? null : resources.getConfiguration();
    }
}
