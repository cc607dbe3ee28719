/*
 * Holds a root view and a DynamicIslandProgressBar supplied through the constructor. No inflate or
 * bind factory is declared, so callers must find and pass both views themselves, and getRoot
 * returns the root they gave.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.photo.dynamicIsland.view.DynamicIslandProgressBar;

public final class DynamicIslandDefaultTypeLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final DynamicIslandProgressBar progressBar;

    public DynamicIslandDefaultTypeLayoutBinding(@NonNull View rootView,
                                     @NonNull DynamicIslandProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
