package com.torveria.duapp.common.utils.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemProvinceSelectSpaceBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View dividerView;

    /**
     * Both are plain Views. getRoot returns rootView, never dividerView.
     */
    public ItemProvinceSelectSpaceBinding(@NonNull final View rootView, @NonNull final View dividerView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return rootView;
    }
}
