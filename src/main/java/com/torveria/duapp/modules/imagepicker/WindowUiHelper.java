/*
 * Holds the marker interface for insets state and a helper that clears system UI bits.
 */
package com.torveria.duapp.modules.imagepicker;

import android.view.View;
import android.view.Window;

public final class WindowUiHelper {

    public interface InsetsState {
    }

    public static void clearSystemUiFlags(Window window, int i) {
        View decorView = window.getDecorView();
        // Clears only the bits set in i; every other visibility bit keeps its current value.
        decorView.setSystemUiVisibility(~i & decorView.getSystemUiVisibility());
    }
}
