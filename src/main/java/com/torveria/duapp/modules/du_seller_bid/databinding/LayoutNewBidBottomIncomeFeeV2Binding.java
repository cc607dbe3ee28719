/*
 * Binds a fee summary. The FrameLayout root has six required children: a ConstraintLayout, a
 * LinearLayout row, a FontText amount and three TextViews. Both inflate overloads go through bind,
 * which checks each id in order and throws naming the first absent one, so a returned binding has
 * all seven fields non-null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

public final class LayoutNewBidBottomIncomeFeeV2Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout feeRow;

    @NonNull
    public final TextView feeLabel;

    /**
     * This is a FontText rather than a TextView, and the lookup is typed to match.
     */
    @NonNull
    public final FontText feeAmount;

    @NonNull
    public final TextView feeHint;

    @NonNull
    public final TextView feeNote;

    /**
     * feeLabel, feeHint and feeNote share the TextView type, so a reordered argument list compiles
     * and swaps them; bind passes them in declaration order.
     */
    public LayoutNewBidBottomIncomeFeeV2Binding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout feeRow, @NonNull TextView feeLabel, @NonNull FontText feeAmount, @NonNull TextView feeHint, @NonNull TextView feeNote) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.feeRow = feeRow;
        this.feeLabel = feeLabel;
        this.feeAmount = feeAmount;
        this.feeHint = feeHint;
        this.feeNote = feeNote;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewBidBottomIncomeFeeV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved and the view is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewBidBottomIncomeFeeV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build the root's layout parameters. Attach
        // is false so bind gets the root, and addView attaches on request, which requires a
        // non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_new_bid_bottom_income_fee_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewBidBottomIncomeFeeV2Binding bind(@NonNull View rootView) {
        // Searches run under rootView in declaration order, so a missing contentLayout is reported
        // before any fee view.
        ConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        LinearLayout feeRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.feeRow);
        if (feeRow == null) throw new NullPointerException("Missing required view with ID: feeRow");
        TextView feeLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.feeLabel);
        if (feeLabel == null) throw new NullPointerException("Missing required view with ID: feeLabel");
        FontText feeAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.feeAmount);
        if (feeAmount == null) throw new NullPointerException("Missing required view with ID: feeAmount");
        TextView feeHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.feeHint);
        if (feeHint == null) throw new NullPointerException("Missing required view with ID: feeHint");
        TextView feeNote = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.feeNote);
        if (feeNote == null) throw new NullPointerException("Missing required view with ID: feeNote");
        // The cast requires the root to be a FrameLayout; another type throws ClassCastException.
        LayoutNewBidBottomIncomeFeeV2Binding binding = new LayoutNewBidBottomIncomeFeeV2Binding((FrameLayout) rootView, contentLayout, feeRow, feeLabel, feeAmount, feeHint, feeNote);
        return binding;
    }
}
