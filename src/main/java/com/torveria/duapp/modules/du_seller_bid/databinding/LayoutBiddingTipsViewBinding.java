/*
 * Binds a tips row. The ConstraintLayout root holds a required TextView and
 * MallSuffixViewTextView, plus nonUrlTipsView and urlTipsView, which are found without checks.
 * Both inflate overloads end in bind, which throws on an absent required id and otherwise returns
 * a binding whose two unchecked fields may be null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallSuffixViewTextView;

public final class LayoutBiddingTipsViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final MallSuffixViewTextView priceText;

    /** Found by bind(); named as the callers use it. */
    public android.view.View nonUrlTipsView;

    /** Found by bind(); named as the callers use it. */
    public android.view.View urlTipsView;

    /**
     * Only the required views are passed; the two unchecked fields stay null unless bind sets
     * them.
     */
    public LayoutBiddingTipsViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tipText, @NonNull MallSuffixViewTextView priceText) {
        this.rootView = rootView;
        this.tipText = tipText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBiddingTipsViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBiddingTipsViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters and attach stays false, so bind gets the root.
        // addView attaches when asked and needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_bidding_tips_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBiddingTipsViewBinding bind(@NonNull View rootView) {
        // tipText is checked before priceText, so if both are absent the message names tipText.
        TextView tipText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tipText);
        if (tipText == null) throw new NullPointerException("Missing required view with ID: tipText");
        MallSuffixViewTextView priceText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceText == null) throw new NullPointerException("Missing required view with ID: priceText");
        LayoutBiddingTipsViewBinding binding = new LayoutBiddingTipsViewBinding((ConstraintLayout) rootView, tipText, priceText);
        // An absent id here gives null, not an exception. Both views are plain View, so any view
        // class under the id is accepted.
        binding.nonUrlTipsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.nonUrlTipsView);
        binding.urlTipsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.urlTipsView);
        return binding;
    }
}
