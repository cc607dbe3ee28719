/*
 * Binds a price lower-limit row. The ConstraintLayout root holds a required AppCompatEditText and
 * three required TextViews, plus four TextViews looked up without checks. bind checks the required
 * ids in order and throws on the first missing one. It then sets followPrice, lowestPrice, tvSpec
 * and tvWarningView, each null when its id is absent. Both inflate overloads funnel into bind.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutFollowPriceLowerLimitItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText priceInput;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView unitText;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView followPrice;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView lowestPrice;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvSpec;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvWarningView;

    /**
     * Three TextView parameters follow the edit text in a fixed order, so passing them in another
     * order compiles and mixes up labelText, hintText and unitText.
     */
    public LayoutFollowPriceLowerLimitItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText priceInput, @NonNull TextView labelText, @NonNull TextView hintText, @NonNull TextView unitText) {
        this.rootView = rootView;
        this.priceInput = priceInput;
        this.labelText = labelText;
        this.hintText = hintText;
        this.unitText = unitText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFollowPriceLowerLimitItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not applied and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFollowPriceLowerLimitItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives the root parent-based layout parameters while
        // the inflater still returns the root itself. addView then attaches when asked, which
        // requires a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_follow_price_lower_limit_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFollowPriceLowerLimitItemBinding bind(@NonNull View rootView) {
        // For example, a layout with priceInput but no labelText fails on the labelText check,
        // with that id in the message.
        AppCompatEditText priceInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceInput);
        if (priceInput == null) throw new NullPointerException("Missing required view with ID: priceInput");
        TextView labelText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.labelText);
        if (labelText == null) throw new NullPointerException("Missing required view with ID: labelText");
        TextView hintText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.hintText);
        if (hintText == null) throw new NullPointerException("Missing required view with ID: hintText");
        TextView unitText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.unitText);
        if (unitText == null) throw new NullPointerException("Missing required view with ID: unitText");
        // Requires a ConstraintLayout root; another type throws ClassCastException.
        LayoutFollowPriceLowerLimitItemBinding binding = new LayoutFollowPriceLowerLimitItemBinding((ConstraintLayout) rootView, priceInput, labelText, hintText, unitText);
        // These lookups are unchecked: an absent id leaves null rather than failing the bind.
        binding.followPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.followPrice);
        binding.lowestPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.lowestPrice);
        binding.tvSpec = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSpec);
        binding.tvWarningView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvWarningView);
        return binding;
    }
}
