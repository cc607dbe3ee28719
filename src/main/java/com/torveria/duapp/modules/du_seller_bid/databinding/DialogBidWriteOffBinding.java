package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root and one RecyclerView. getRoot returns the ConstraintLayout, not the list.
 */
public final class DialogBidWriteOffBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView itemRecyclerView;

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
}
