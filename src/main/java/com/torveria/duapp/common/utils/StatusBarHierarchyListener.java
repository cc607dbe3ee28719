/*
 * Decor hierarchy listener that hides only the system status bar background, by scaling it to zero
 * width when it is added; other children and removals are left alone.
 */
package com.torveria.duapp.common.utils;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public final class StatusBarHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public StatusBarHierarchyListener() {}

    @Override
    public final void onChildViewAdded(@NotNull View parent, @NotNull View child) {
        if (child.getId() == android.R.id.statusBarBackground) {
            child.setScaleX(0f);
        }
    }

    @Override
    public final void onChildViewRemoved(@NotNull View view, @NotNull View view2) {}
}
