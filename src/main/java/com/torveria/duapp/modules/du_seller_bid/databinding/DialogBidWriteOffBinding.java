/*
 * Gives typed access to the dialog_bid_write_off layout: a ConstraintLayout root holding one
 * required RecyclerView and one optional RecyclerView looked up after construction. inflate routes
 * through bind, and getRoot returns the root.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogBidWriteOffBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Required; bind throws if the itemRecyclerView id is not found.
     */
    @NonNull
    public final RecyclerView itemRecyclerView;

    /** Found by bind(); named as the callers use it. */
    public androidx.recyclerview.widget.RecyclerView rvVerificationCoce;

    /**
     * Sets only the root and itemRecyclerView; rvVerificationCoce stays null unless bind fills it.
     */
    public DialogBidWriteOffBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull RecyclerView itemRecyclerView) {
        this.rootView = rootView;
        this.itemRecyclerView = itemRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBidWriteOffBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches by hand only when asked. A null parent with attachToParent true throws
     * NullPointerException.
     */
    @NonNull
    public static DialogBidWriteOffBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_bid_write_off, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing itemRecyclerView throws before the binding exists. The second lookup runs
     * afterwards and tolerates absence.
     */
    @NonNull
    public static DialogBidWriteOffBinding bind(@NonNull View rootView) {
        RecyclerView itemRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemRecyclerView);
        if (itemRecyclerView == null) throw new NullPointerException("Missing required view with ID: itemRecyclerView");
        DialogBidWriteOffBinding binding = new DialogBidWriteOffBinding((ConstraintLayout) rootView, itemRecyclerView);
        // Left null when the layout has no such id, so it needs a null test before use.
        binding.rvVerificationCoce = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rvVerificationCoce);
        return binding;
    }
}
