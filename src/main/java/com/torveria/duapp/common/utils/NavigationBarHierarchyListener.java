/*
 * Hierarchy listener for the decor view that hides the system status and navigation bar
 * backgrounds as they are added, by scaling them to zero width. The navigation bar background is
 * also brought to the front and given a layout listener that holds the shared height live data.
 * Errors are rethrown in debug builds and logged otherwise.
 */
package com.torveria.duapp.common.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import app.debug.EnvFlags;
import app.log2.AppLogger;

public final class NavigationBarHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public final MutableLiveData<Integer> navigationHeightLiveData;

    public NavigationBarHierarchyListener(MutableLiveData<Integer> mutableLiveData) {
        this.navigationHeightLiveData = mutableLiveData;
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewAdded(@NotNull View view, @NotNull View view2) {
        try {
            if (view2.getId() == android.R.id.navigationBarBackground) {
                // Scaling changes only drawing, not layout, so the hidden view still gets its real
                // size and its layout changes can still be observed.
                view2.setScaleX(0.0f);
                view2.bringToFront();
                view2.addOnLayoutChangeListener(new NavigationBarLayoutListener(this.navigationHeightLiveData));
            } else if (view2.getId() == android.R.id.statusBarBackground) {
                view2.setScaleX(0.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (EnvFlags.DEBUG) {
                throw e;
            }
            AppLogger.errorWithThrowable("immersiveNavigationBar onChildViewAdded err", e);
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewRemoved(@NotNull View view, @NotNull View view2) {
    }
}
