/*
 * Binds an order-amount block. inflate builds the layout from its resource, bind looks up a label,
 * an amount, two dividers and a detail layout under a LinearLayout root, and the constructor
 * stores them with four alias fields. bind stops at the first absent id with a
 * NullPointerException naming it, and casts run only once every lookup has passed. Aliases share
 * objects with their primary fields, so itemAmount and amountText are interchangeable.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

public final class LayoutOnOrderAmountViewBinding implements ViewBinding {
    @NonNull
    public final FontText amountText;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout rootLayout;

    /** The same views under the ids their users read. */
    @NonNull
    public final TextView itemAccount;
    @NonNull
    public final FontText itemAmount;
    @NonNull
    public final View itemBottomLine;
    @NonNull
    public final LinearLayout layContent;

    /**
     * Aliases are set after the fields they copy: itemAccount gets labelText, itemAmount gets
     * amountText, itemBottomLine gets dividerBottom and layContent gets detailLayout. dividerTop
     * has no alias, so code that reads only alias names never touches it.
     */
    public LayoutOnOrderAmountViewBinding(@NonNull LinearLayout rootLayout, @NonNull TextView labelText, @NonNull FontText amountText, @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull LinearLayout detailLayout) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.amountText = amountText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.detailLayout = detailLayout;
        this.itemAccount = this.labelText;
        this.itemAmount = this.amountText;
        this.itemBottomLine = this.dividerBottom;
        this.layContent = this.detailLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutOnOrderAmountViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes a null parent, so no layout params from a parent are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOnOrderAmountViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then calls addView only when attachToParent is true. A null
        // parent with true throws at addView.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_on_order_amount_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOnOrderAmountViewBinding bind(@NonNull View rootView) {
        // Lookups run label, amount, top divider, bottom divider, detail layout. If both dividers
        // were absent, the message would name dividerTop.
        View labelTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.labelText);
        if (labelTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.labelText));
        }
        View amountTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.amountText);
        if (amountTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.amountText));
        }
        View dividerTopView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerTop);
        if (dividerTopView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.dividerTop));
        }
        View dividerBottomView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerBottom);
        if (dividerBottomView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.dividerBottom));
        }
        View detailLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.detailLayout);
        if (detailLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.detailLayout));
        }
        // dividerTop and dividerBottom are cast only to View, so any view class fits them.
        // amountText must be a FontText and the root a LinearLayout.
        return new LayoutOnOrderAmountViewBinding((LinearLayout) rootView, (TextView) labelTextView, (FontText) amountTextView, (View) dividerTopView, (View) dividerBottomView, (LinearLayout) detailLayoutView);
    }
}
