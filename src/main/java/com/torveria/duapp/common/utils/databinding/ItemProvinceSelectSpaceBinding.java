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

    @NonNull
    public static ItemProvinceSelectSpaceBinding bind(@NonNull View rootView) {
        View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerView);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.dividerView));
        }
        return new ItemProvinceSelectSpaceBinding((View) rootView, dividerView);
    }
}
