/*
 * Binds one row of a price lower-limit form. The ConstraintLayout root has six required children
 * (a nested ConstraintLayout, an AppCompatEditText, a ShSwitchView and three TextViews) and six
 * more views that are looked up without checks. bind checks the required views in order and throws
 * on the first missing id, builds the binding, then fills the six public mutable fields, which
 * hold null for any id not found. Both inflate overloads reach bind the same way.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ShSwitchView;

public final class LayoutBatchFollowPriceLowerLimitItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatEditText priceInput;

    @NonNull
    public final TextView priceLabel;

    /**
     * limitSwitch is required, while the separately looked-up switchView field is not; both are
     * ShSwitchView but come from different ids.
     */
    @NonNull
    public final ShSwitchView limitSwitch;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView unitText;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView followPrice;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvWarningView;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvSpec;

    /** Found by bind(); named as the callers use it. */
    public ShSwitchView switchView;

    /** Found by bind(); named as the callers use it. */
    public android.view.View clInput;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView lowestPrice;

    /**
     * Takes the six required views positionally. Three share the TextView type, so an argument
     * order slip compiles and swaps priceLabel, hintText and unitText.
     */
    public LayoutBatchFollowPriceLowerLimitItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText priceInput, @NonNull TextView priceLabel, @NonNull ShSwitchView limitSwitch, @NonNull TextView hintText, @NonNull TextView unitText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.priceInput = priceInput;
        this.priceLabel = priceLabel;
        this.limitSwitch = limitSwitch;
        this.hintText = hintText;
        this.unitText = unitText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBatchFollowPriceLowerLimitItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Without a parent, the root's layout attributes are not turned into layout parameters, so
        // the view takes them from whatever container it is added to later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchFollowPriceLowerLimitItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout parameters. Attach is false so the
        // inflater returns the root for bind, and addView performs the attach when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_follow_price_lower_limit_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBatchFollowPriceLowerLimitItemBinding bind(@NonNull View rootView) {
        // An absent id among these six throws NullPointerException naming it. For example, if both
        // hintText and unitText are missing, hintText is reported because it is checked first.
        ConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        AppCompatEditText priceInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceInput);
        if (priceInput == null) throw new NullPointerException("Missing required view with ID: priceInput");
        TextView priceLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceLabel);
        if (priceLabel == null) throw new NullPointerException("Missing required view with ID: priceLabel");
        ShSwitchView limitSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.limitSwitch);
        if (limitSwitch == null) throw new NullPointerException("Missing required view with ID: limitSwitch");
        TextView hintText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.hintText);
        if (hintText == null) throw new NullPointerException("Missing required view with ID: hintText");
        TextView unitText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.unitText);
        if (unitText == null) throw new NullPointerException("Missing required view with ID: unitText");
        // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
        LayoutBatchFollowPriceLowerLimitItemBinding binding = new LayoutBatchFollowPriceLowerLimitItemBinding((ConstraintLayout) rootView, contentLayout, priceInput, priceLabel, limitSwitch, hintText, unitText);
        // Unlike the checks above, these six lookups store null on an absent id and never abort
        // the bind.
        binding.followPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.followPrice);
        binding.tvWarningView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvWarningView);
        binding.tvSpec = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSpec);
        binding.switchView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchView);
        binding.clInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clInput);
        binding.lowestPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.lowestPrice);
        return binding;
    }
}
