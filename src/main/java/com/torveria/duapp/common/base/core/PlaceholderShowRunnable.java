/*
 * Pairs a placeholder layout with a view, so that applying the layout's top padding to that view
 * can be handed to anything that accepts a Runnable and run later.
 */
package com.torveria.duapp.common.base.core;

import android.view.View;

public final class PlaceholderShowRunnable implements Runnable {
    public final BasePlaceholderLayout layout;
    public final View view;

    public PlaceholderShowRunnable(BasePlaceholderLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void run() {
        layout.applyTopPadding(view);
    }
}
