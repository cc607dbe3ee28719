package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Holds the root layout and its icon text view. Both fields are final, so inflating the layout
 * again needs a new binding.
 */
public final class LayoutMoreOrderInfoV3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuIconsTextView iconText;

    public LayoutMoreOrderInfoV3Binding(@NonNull ConstraintLayout rootView,
            @NonNull DuIconsTextView iconText) {
        this.rootView = rootView;
        this.iconText = iconText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout passed in, not iconText.
        return rootView;
    }
}
