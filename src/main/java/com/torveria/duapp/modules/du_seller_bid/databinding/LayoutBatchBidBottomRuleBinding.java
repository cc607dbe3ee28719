package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root layout and its rule container; both fields are final, so they are set once here
 * and never reassigned.
 */
public final class LayoutBatchBidBottomRuleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutBatchBidBottomRuleBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ruleContainer) {
        this.rootView = rootView;
        this.ruleContainer = ruleContainer;
    }

    /**
     * Returns the same root instance on every call.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final LinearLayout ruleContainer;
}
