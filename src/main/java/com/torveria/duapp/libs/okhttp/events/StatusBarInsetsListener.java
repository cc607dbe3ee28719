/*
 * Lets the view apply the window insets first, then returns them with the status-bar top inset set
 * to 0 and left, right and bottom kept. The static accumulateNanos is the timing helper
 * CompositeEventListener uses for its costNanos total.
 */
package com.torveria.duapp.libs.okhttp.events;

import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class StatusBarInsetsListener implements OnApplyWindowInsetsListener {

    /**
     * Adds the time elapsed since startTimeNanos to accumulator, e.g. start 5_000, now 5_900 and
     * accumulator 100 give 1_000.
     */
    public static long accumulateNanos(long startTimeNanos, long accumulator) {
        return System.nanoTime() - startTimeNanos + accumulator;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The view's own default handling runs first, and its returned insets are the base for the
        // edit below.
        WindowInsetsCompat result = ViewCompat.onApplyWindowInsets(view, insets);
        WindowInsetsCompat hideStatusInsets;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 隐藏状态栏
            Insets defaultStatusBarInsets = result.getInsets(WindowInsetsCompat.Type.statusBars());
            // Only the top is zeroed, e.g. status-bar insets (0, 72, 0, 0) become (0, 0, 0, 0).
            Insets hideStatusBarInsets = Insets.of(
                    defaultStatusBarInsets.left, 0,
                    defaultStatusBarInsets.right, defaultStatusBarInsets.bottom);

            // On R and later, the result is built from result, so it keeps the other inset types
            // and only the status-bar type is replaced.
            hideStatusInsets = new WindowInsetsCompat.Builder(result)
                    .setInsets(WindowInsetsCompat.Type.statusBars(), hideStatusBarInsets)
                    .build();
        } else {
            // 隐藏状态栏
            int defaultLeftInsets = result.getSystemWindowInsetLeft();
            int defaultRightInsets = result.getSystemWindowInsetRight();
            int defaultBottomInsets = result.getSystemWindowInsetBottom();
            // Below R the combined system-window insets are edited instead: their top is set to 0
            // and the other three sides are kept.
            hideStatusInsets = result.replaceSystemWindowInsets(defaultLeftInsets, 0,
                    defaultRightInsets, defaultBottomInsets);
        }

        return hideStatusInsets;
    }

}
