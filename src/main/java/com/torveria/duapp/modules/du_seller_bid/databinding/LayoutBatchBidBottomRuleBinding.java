/*
 * Keeps typed references to the views of the layout_batch_bid_bottom_rule layout. Both inflate
 * overloads build the tree and pass its root to bind(), which requires ruleContainer and throws if
 * it is absent. Only after that does bind() look up llContent, which may remain null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutBatchBidBottomRuleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** Found by bind(); named as the callers use it. */
    public android.widget.LinearLayout llContent;

    /**
     * Stores the views as given and checks nothing. bind() is the path that ensures ruleContainer
     * was found before this runs.
     */
    public LayoutBatchBidBottomRuleBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ruleContainer) {
        this.rootView = rootView;
        this.ruleContainer = ruleContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final LinearLayout ruleContainer;

    @NonNull
    public static LayoutBatchBidBottomRuleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBidBottomRuleBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself rather than the parent. Attaching is done
        // below, so attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_bottom_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBatchBidBottomRuleBinding bind(@NonNull View rootView) {
        LinearLayout ruleContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ruleContainer);
        // A missing required view ends binding here with a message naming its id, so a bound
        // instance never holds a null ruleContainer.
        if (ruleContainer == null) throw new NullPointerException("Missing required view with ID: ruleContainer");
        LayoutBatchBidBottomRuleBinding binding = new LayoutBatchBidBottomRuleBinding((ConstraintLayout) rootView, ruleContainer);
        // No check follows, so llContent stays null when the layout has no view with that id. Test
        // it before use.
        binding.llContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llContent);
        return binding;
    }
}
