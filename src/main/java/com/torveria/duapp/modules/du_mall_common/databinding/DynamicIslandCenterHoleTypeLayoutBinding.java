package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.photo.dynamicIsland.view.DynamicIslandProgressBar;

/**
 * Holds the root plus the hole and progress views. All three are final, so one binding instance
 * always points at the same fixed set of views.
 */
public final class DynamicIslandCenterHoleTypeLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View holeView;

    @NonNull
    public final DynamicIslandProgressBar progressBar;

    public DynamicIslandCenterHoleTypeLayoutBinding(@NonNull View rootView,
                                     @NonNull View holeView,
                                     @NonNull DynamicIslandProgressBar progressBar) {
        this.rootView = rootView;
        this.holeView = holeView;
        this.progressBar = progressBar;
    }

    /**
     * Returns the same rootView that was passed to the constructor, never one of the other fields.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
