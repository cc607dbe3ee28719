/*
 * Wraps a ConstraintLayout root and one DuIconsTextView child, both passed in by the caller; the
 * class only stores them and exposes the root through getRoot.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutSellerFreePoundageInfoViewBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Final like rootView, so the binding keeps referring to the text view it was created with.
     */
    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvFreePoundageName;

    /** The callers build this binding from the views they find, in this order. */
    public LayoutSellerFreePoundageInfoViewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvFreePoundageName) {
        this.rootView = rootView;
        this.tvFreePoundageName = tvFreePoundageName;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Narrows the return type to ConstraintLayout so callers need no cast.
        return rootView;
    }
}
