/*
 * Binds a child item layout whose LinearLayout root holds a plain view, a SellerDiscountsLabelView
 * and three text views. inflate turns the layout resource into a view tree, optionally adds it to
 * a parent and hands the root to bind. bind requires all five child ids before it builds the
 * binding. Every field is final and set once by the constructor.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_seller_bid.modules.select_sku.view.SellerDiscountsLabelView;

public final class LayoutSellerDiscountsDetailChildItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View view;
    @NonNull
    public final SellerDiscountsLabelView labelView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final AppCompatTextView appCompatTextView;

    /**
     * The two TextViews and the AppCompatTextView are all TextView-compatible, so the parameter
     * order, which bind matches, is what keeps firstTextView and secondTextView apart.
     */
    public LayoutSellerDiscountsDetailChildItemBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull SellerDiscountsLabelView sellerDiscountsLabelView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.view = view;
        this.labelView = sellerDiscountsLabelView;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.appCompatTextView = appCompatTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSellerDiscountsDetailChildItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellerDiscountsDetailChildItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_discounts_detail_child_item, parent, false);
        // Calling with true and a null parent throws NullPointerException at addView, after the
        // layout has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSellerDiscountsDetailChildItemBinding bind(@NonNull View rootView) {
        // The five ids are checked in this order; the first missing one throws
        // NullPointerException naming it, and no binding is created.
        View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.view);
        if (view == null) throw new NullPointerException("Missing required view with ID: view");
        SellerDiscountsLabelView sellerDiscountsLabelView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.labelView);
        if (sellerDiscountsLabelView == null) throw new NullPointerException("Missing required view with ID: labelView");
        TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstTextView);
        if (textView == null) throw new NullPointerException("Missing required view with ID: firstTextView");
        TextView textView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondTextView);
        if (textView2 == null) throw new NullPointerException("Missing required view with ID: secondTextView");
        AppCompatTextView appCompatTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.appCompatTextView);
        if (appCompatTextView == null) throw new NullPointerException("Missing required view with ID: appCompatTextView");
        // Casting the root to LinearLayout happens last, so a wrong root type is reported only
        // when every child is present.
        LayoutSellerDiscountsDetailChildItemBinding binding = new LayoutSellerDiscountsDetailChildItemBinding((LinearLayout) rootView, view, sellerDiscountsLabelView, textView, textView2, appCompatTextView);
        return binding;
    }
}
