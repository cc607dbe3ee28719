/*
 * Binding for a spacer item. bind finds a child with the spaceView ID below the given root and
 * keeps both as plain Views, throwing a NullPointerException naming that ID when no such child
 * exists.
 */
package com.torveria.duapp.common.utils.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemProvinceSelectSpaceBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View spaceView;

    /**
     * Both are plain Views. getRoot returns rootView, never spaceView.
     */
    public ItemProvinceSelectSpaceBinding(@NonNull final View rootView, @NonNull final View spaceView) {
        this.rootView = rootView;
        this.spaceView = spaceView;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProvinceSelectSpaceBinding bind(@NonNull View rootView) {
        // Only descendants are searched, so a root that itself carries the spaceView ID but has no
        // such child still fails.
        View spaceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.spaceView);
        if (spaceView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.spaceView));
        }
        return new ItemProvinceSelectSpaceBinding((View) rootView, spaceView);
    }
}
