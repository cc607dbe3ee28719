/*
 * Binds the dynamic_island_center_hole_type_layout resource to typed fields: a plain hole view and
 * a DynamicIslandProgressBar under a generic View root. The inflate overloads produce the root
 * view and hand it to bind. bind locates both children by id, fails fast if either is absent, and
 * only then casts and wraps them. Callers keep the binding and reach the views through its final
 * fields instead of repeated lookups.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.photo.dynamicIsland.view.DynamicIslandProgressBar;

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

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicIslandCenterHoleTypeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicIslandCenterHoleTypeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, because with true the inflater would return the parent
        // rather than the new root that bind needs. The parent only supplies layout params, and
        // attaching is done by hand below.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dynamic_island_center_hole_type_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicIslandCenterHoleTypeLayoutBinding bind(@NonNull View rootView) {
        View holeViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.holeView);
        if (holeViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.holeView));
        }
        View progressBarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.progressBar);
        if (progressBarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.progressBar));
        }
        return new DynamicIslandCenterHoleTypeLayoutBinding((View) rootView, (View) holeViewView, (DynamicIslandProgressBar) progressBarView);
    }
}
