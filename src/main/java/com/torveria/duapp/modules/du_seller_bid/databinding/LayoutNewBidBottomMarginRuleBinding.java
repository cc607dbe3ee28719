/*
 * Binds a rule note whose LinearLayout root holds a required ruleText TextView and an unchecked
 * tvDesc TextView. Both inflate overloads reach bind, which throws if ruleText is absent and
 * otherwise returns a binding whose tvDesc may be null.
 */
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

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvDesc;

    public LayoutNewBidBottomMarginRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView ruleText) {
        this.rootView = rootView;
        this.ruleText = ruleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewBidBottomMarginRuleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewBidBottomMarginRuleBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters while attach stays false, so bind receives the
        // root. addView attaches when asked and needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_new_bid_bottom_margin_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewBidBottomMarginRuleBinding bind(@NonNull View rootView) {
        TextView ruleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ruleText);
        if (ruleText == null) throw new NullPointerException("Missing required view with ID: ruleText");
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        LayoutNewBidBottomMarginRuleBinding binding = new LayoutNewBidBottomMarginRuleBinding((LinearLayout) rootView, ruleText);
        // tvDesc uses a separate id from ruleText; if it is absent, the field is left null without
        // failing the bind.
        binding.tvDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDesc);
        return binding;
    }
}
