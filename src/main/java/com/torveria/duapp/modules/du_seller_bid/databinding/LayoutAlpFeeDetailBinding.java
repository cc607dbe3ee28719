/*
 * Binds the layout_alp_fee_detail layout, whose root is a LinearLayout, to five required child
 * views: a title, an icon text view, an inner LinearLayout and two value texts. inflate creates
 * the tree and passes its root to bind. bind checks each view in order, throws on the first
 * missing one, and only then builds the binding. There are no optional fields, so a successful
 * bind leaves every field non-null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutAlpFeeDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView feeTitleText;

    @NonNull
    public final DuIconsTextView feeIcon;

    @NonNull
    public final LinearLayout feeContainer;

    @NonNull
    public final TextView feeValueText;

    @NonNull
    public final FontText feeAmountText;

    /**
     * Assigns each argument to the field of the same name. No argument is checked here, so the
     * null checks in bind are the only guard.
     */
    public LayoutAlpFeeDetailBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView feeTitleText,
            @NonNull DuIconsTextView feeIcon,
            @NonNull LinearLayout feeContainer,
            @NonNull TextView feeValueText,
            @NonNull FontText feeAmountText) {
        this.rootLayout = rootLayout;
        this.feeTitleText = feeTitleText;
        this.feeIcon = feeIcon;
        this.feeContainer = feeContainer;
        this.feeValueText = feeValueText;
        this.feeAmountText = feeAmountText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutAlpFeeDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlpFeeDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned root is the layout's own LinearLayout. When
        // attachToParent is true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_alp_fee_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlpFeeDetailBinding bind(@NonNull View rootView) {
        // Lookups run in declaration order, feeTitleText first and feeAmountText last. With two
        // views missing, the exception names the earlier one only.
        TextView feeTitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.feeTitleText);
        if (feeTitleText == null) throw new NullPointerException("Missing required view with ID: feeTitleText");
        DuIconsTextView feeIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.feeIcon);
        if (feeIcon == null) throw new NullPointerException("Missing required view with ID: feeIcon");
        LinearLayout feeContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.feeContainer);
        if (feeContainer == null) throw new NullPointerException("Missing required view with ID: feeContainer");
        TextView feeValueText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.feeValueText);
        if (feeValueText == null) throw new NullPointerException("Missing required view with ID: feeValueText");
        FontText feeAmountText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.feeAmountText);
        if (feeAmountText == null) throw new NullPointerException("Missing required view with ID: feeAmountText");
        // The root must be a LinearLayout for this cast. feeContainer is a separate LinearLayout
        // found among its descendants, not the root itself.
        LayoutAlpFeeDetailBinding binding = new LayoutAlpFeeDetailBinding((LinearLayout) rootView, feeTitleText, feeIcon, feeContainer, feeValueText, feeAmountText);
        return binding;
    }
}
