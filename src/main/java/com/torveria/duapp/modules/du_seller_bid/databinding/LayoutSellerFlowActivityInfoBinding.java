/*
 * Inflates one layout resource and wraps its LinearLayout root, two required TextViews and two
 * optional ones. The one-argument inflate delegates to the three-argument form, which inflates,
 * adds the view to the parent on request and hands the result to bind(). bind() looks up children
 * by id, throws NullPointerException at the first required one missing, and only then fills the
 * optional fields, which stay null when their ids are absent.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSellerFlowActivityInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvRuleContent;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvRuleTitle;

    public LayoutSellerFlowActivityInfoBinding(@NonNull LinearLayout rootLayout,
                                               @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutSellerFlowActivityInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes a null parent and no attach, so the view comes back detached and without layout
        // parameters taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellerFlowActivityInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Giving the parent with attach false lets the inflater build layout parameters from it
        // without attaching; the explicit addView below then attaches the view exactly once.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_flow_activity_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSellerFlowActivityInfoBinding bind(@NonNull View rootView) {
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        // Required lookups come first, so a missing one throws with its literal id name before any
        // binding object exists.
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView valueText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.valueText);
        if (valueText == null) throw new NullPointerException("Missing required view with ID: valueText");
        // The cast assumes the inflated root is a LinearLayout; any other root type throws
        // ClassCastException here, after both required children were found.
        LayoutSellerFlowActivityInfoBinding binding = new LayoutSellerFlowActivityInfoBinding((LinearLayout) rootView, titleText, valueText);
        // Optional children are assigned after construction because the constructor takes only the
        // required views; an id the layout lacks leaves its field null instead of throwing.
        binding.tvRuleContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvRuleContent);
        binding.tvRuleTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvRuleTitle);
        return binding;
    }
}
