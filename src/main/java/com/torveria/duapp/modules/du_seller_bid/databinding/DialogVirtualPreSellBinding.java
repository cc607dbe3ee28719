/*
 * Gives typed access to the dialog_virtual_pre_sell layout: a ConstraintLayout root with a
 * required RecyclerView and an optional rvList found after construction. inflate goes through
 * bind, and getRoot returns the root.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogVirtualPreSellBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Required and found under the recyclerView id; rvList is a different id and may be null.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /** Found by bind(); named as the callers use it. */
    public androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * rvList is not a parameter and stays null here.
     */
    public DialogVirtualPreSellBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVirtualPreSellBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches by hand after inflating. With attachToParent true and a null parent, addView throws
     * NullPointerException.
     */
    @NonNull
    public static DialogVirtualPreSellBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_virtual_pre_sell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws if recyclerView is missing. rvList is looked up afterwards, and its absence never
     * stops bind.
     */
    @NonNull
    public static DialogVirtualPreSellBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        DialogVirtualPreSellBinding binding = new DialogVirtualPreSellBinding((ConstraintLayout) rootView, recyclerView);
        // Not null-checked, so rvList needs a null test before use.
        binding.rvList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rvList);
        return binding;
    }
}
