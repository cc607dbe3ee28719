/*
 * Runnable that calls applyTopPadding on a PlaceholderLayout for the stored view, so that padding
 * step can be posted and run later.
 */
package ui.widget;

import android.view.View;

import com.torveria.duapp.common.widget.PlaceholderLayout;

public final class PlaceholderShowRunnable implements Runnable {

    public final PlaceholderLayout layout;
    public final View view;

    public PlaceholderShowRunnable(PlaceholderLayout placeholderLayout, View view) {
        this.layout = placeholderLayout;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = PlaceholderLayout.ZERO_VALUE;
        this.layout.applyTopPadding(this.view);
    }
}
