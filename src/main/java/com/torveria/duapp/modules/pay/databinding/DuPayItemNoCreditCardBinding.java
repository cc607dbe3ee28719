/*
 * Binds a no-credit-card pay item: a ConstraintLayout root with image, title, summary, add-card
 * text and tag view. The two-argument inflate delegates to the three-argument one. That method
 * inflates unattached, attaches only when asked and a parent exists, and hands the root to bind.
 * bind finds each child with View.findViewById, fails with a NullPointerException naming the first
 * absent id, and builds the binding.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.pay.view.CashierTagView;

public final class DuPayItemNoCreditCardBinding implements ViewBinding {
    @NonNull
    public final DuImageLoaderView imgLeft;
    @NonNull
    public final DuIconsTextView itemSummary;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CashierTagView tagView;

    /**
     * Constructor parameters follow bind's lookup order, not field order; itemTitle comes first
     * and the root second.
     */
    public DuPayItemNoCreditCardBinding(@NonNull TextView itemTitle, @NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView imgLeft, @NonNull DuIconsTextView tvAddCard, @NonNull DuIconsTextView itemSummary, @NonNull CashierTagView tagView) {
        this.rootView = rootView;
        this.imgLeft = imgLeft;
        this.itemSummary = itemSummary;
        this.itemTitle = itemTitle;
        this.tagView = tagView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** Inflates du_pay_item_no_credit_card (attached to parent when attachToParent) and binds its views. */
    @NonNull
    public static DuPayItemNoCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false leaves attachment to the addView below, so the
        // binding is built the same way in both cases.
        View root = inflater.inflate(com.torveria.duapp.modules.pay.R.layout.du_pay_item_no_credit_card, parent, false);
        // Because of the parent null check, attachToParent with no parent just returns an
        // unattached binding instead of failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DuPayItemNoCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent) {
        // Never attaches; the caller adds getRoot() to parent when ready.
        return inflate(inflater, parent, false);
    }

    /** Binds the views of rootView (the item's ConstraintLayout); a missing one fails with its id name. */
    @NonNull
    public static DuPayItemNoCreditCardBinding bind(@NonNull View rootView) {
        // View.findViewById searches rootView and its descendants. Lookups run title, image,
        // add-card, summary, tag, so the first absent view in that order is the one reported.
        TextView itemTitle = rootView.findViewById(com.torveria.duapp.modules.pay.R.id.itemTitle);
        if (itemTitle == null) throw new NullPointerException("Missing required view with ID: itemTitle");
        DuImageLoaderView imgLeft = rootView.findViewById(com.torveria.duapp.modules.pay.R.id.imgLeft);
        if (imgLeft == null) throw new NullPointerException("Missing required view with ID: imgLeft");
        DuIconsTextView tvAddCard = rootView.findViewById(com.torveria.duapp.modules.pay.R.id.tvAddCard);
        if (tvAddCard == null) throw new NullPointerException("Missing required view with ID: tvAddCard");
        DuIconsTextView itemSummary = rootView.findViewById(com.torveria.duapp.modules.pay.R.id.itemSummary);
        if (itemSummary == null) throw new NullPointerException("Missing required view with ID: itemSummary");
        CashierTagView tagView = rootView.findViewById(com.torveria.duapp.modules.pay.R.id.tagView);
        if (tagView == null) throw new NullPointerException("Missing required view with ID: tagView");
        // The root cast runs last, after all five children were found.
        return new DuPayItemNoCreditCardBinding(itemTitle, (ConstraintLayout) rootView, imgLeft, tvAddCard, itemSummary, tagView);
    }
}
