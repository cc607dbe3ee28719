/*
 * Pairs a ConstraintLayout root with a FrameLayout child, both passed to the constructor, and
 * getRoot returns the root. No lookup or inflation happens here, so the caller must supply the
 * right, non-null views.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySellerOrderListRnBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;

    public ActivitySellerOrderListRnBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout frameLayout) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
