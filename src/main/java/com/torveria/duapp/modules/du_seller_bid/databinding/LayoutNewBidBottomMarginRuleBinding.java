package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutNewBidBottomMarginRuleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView ruleText;

    /**
     * Stores ruleText and the LinearLayout root unchecked. getRoot returns that same root as a
     * View.
     */
    public LayoutNewBidBottomMarginRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView ruleText) {
        this.rootView = rootView;
        this.ruleText = ruleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
