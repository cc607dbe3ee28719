package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root plus a single list container; the container reference stays fixed for the binding's
 * lifetime.
 */
public final class LayoutBatchBidFeeListV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutBatchBidFeeListV2Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout listContainer) {
        this.rootView = rootView;
        this.listContainer = listContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the stored root, the same object on every call.
        return this.rootView;
    }

    @NonNull
    public final LinearLayout listContainer;
}
