package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Binds just a root and one DuIconsTextView. Both fields are final and assigned only in the
 * constructor.
 */
public final class LayoutSellerFreePoundageInfoViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DuIconsTextView iconText;

    public LayoutSellerFreePoundageInfoViewBinding(@NonNull ConstraintLayout rootLayout,
                                                   @NonNull DuIconsTextView iconText) {
        this.rootLayout = rootLayout;
        this.iconText = iconText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
