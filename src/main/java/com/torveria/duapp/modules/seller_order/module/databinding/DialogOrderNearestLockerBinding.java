/*
 * Inflates or wraps the nearest-locker dialog layout, whose root is a PlaceholderLayout holding a
 * second PlaceholderLayout and a list. inflate builds the tree, optionally attaches it, and calls
 * bind. bind resolves both children by id, throws a NullPointerException naming the first one
 * absent, and then constructs the binding.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;

public final class DialogOrderNearestLockerBinding implements ViewBinding {
    @NonNull
    public final PlaceholderLayout rootLayout;
    /**
     * This is a child found by id in bind, distinct from rootLayout, which is the view bind was
     * given.
     */
    @NonNull
    public final PlaceholderLayout secondPlaceholderLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public DialogOrderNearestLockerBinding(@NonNull PlaceholderLayout rootLayout,
            @NonNull PlaceholderLayout secondPlaceholderLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.secondPlaceholderLayout = secondPlaceholderLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogOrderNearestLockerBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout parameters because attachToRoot is false. Attaching
        // follows explicitly and needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_order_nearest_locker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderNearestLockerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderNearestLockerBinding bind(@NonNull View rootView) {
        PlaceholderLayout secondPlaceholderLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondPlaceholderLayout);
        if (secondPlaceholderLayout == null) throw new NullPointerException("Missing required view with ID: secondPlaceholderLayout");
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        // Casting the root to PlaceholderLayout throws if the layout's top view has another class.
        return new DialogOrderNearestLockerBinding((PlaceholderLayout) rootView, secondPlaceholderLayout, recyclerView);
    }
}
