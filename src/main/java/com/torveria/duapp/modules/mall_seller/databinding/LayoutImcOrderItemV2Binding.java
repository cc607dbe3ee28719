/*
 * Binds layout_imc_order_item_v2 with the same fields and lookup sequence as the order item
 * binding, but inflates a separate layout resource. bind resolves textOne, textTwo, textThree and
 * fontText for the constructor, then assigns the four tvOrderItem fields. It throws
 * NullPointerException on the first missing ID.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

public final class LayoutImcOrderItemV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * fontText is a FontText; bind's cast fails if the v2 layout uses another class under that ID.
     */
    @NonNull
    public final FontText fontText;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwo;
    /**
     * The four fields from here on are mutable and are assigned by bind after construction; a
     * directly built instance leaves them null.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvOrderItemHint;
    @androidx.annotation.NonNull
    public android.widget.TextView tvOrderItemInfo;
    @androidx.annotation.NonNull
    public android.widget.TextView tvOrderItemTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView tvOrderItemSubTitle;

    /**
     * The root sits in the fourth parameter slot. bind passes rootView there, so the parameter
     * order and the call must change together.
     */
    public LayoutImcOrderItemV2Binding(@NonNull TextView textOne,
                                       @NonNull TextView textTwo, @NonNull TextView textThree,
                                       @NonNull ConstraintLayout rootLayout,
                                       @NonNull FontText fontText) {
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.fontText = fontText;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutImcOrderItemV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcOrderItemV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the returned view for bind.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_order_item_v2, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcOrderItemV2Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups run in constructor argument order; the first missing ID stops bind before a
        // binding exists.
        android.view.View textOneView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textOne);
        if (textOneView == null) throw new NullPointerException("Missing required view with ID: textOne");
        android.view.View textTwoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textTwo);
        if (textTwoView == null) throw new NullPointerException("Missing required view with ID: textTwo");
        android.view.View textThreeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textThree);
        if (textThreeView == null) throw new NullPointerException("Missing required view with ID: textThree");
        android.view.View fontTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.fontText);
        if (fontTextView == null) throw new NullPointerException("Missing required view with ID: fontText");
        // All casts happen in this call, so a class mismatch throws ClassCastException and no
        // binding is created.
        LayoutImcOrderItemV2Binding binding = new LayoutImcOrderItemV2Binding((android.widget.TextView) textOneView, (android.widget.TextView) textTwoView, (android.widget.TextView) textThreeView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.common.widget.font.FontText) fontTextView);
        // These lookups are narrowed to TextView on assignment. A miss throws after the binding
        // exists, but bind never returns that object.
        binding.tvOrderItemHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvOrderItemHint);
        if (binding.tvOrderItemHint == null) throw new NullPointerException("Missing required view with ID: tvOrderItemHint");
        binding.tvOrderItemInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvOrderItemInfo);
        if (binding.tvOrderItemInfo == null) throw new NullPointerException("Missing required view with ID: tvOrderItemInfo");
        binding.tvOrderItemTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvOrderItemTitle);
        if (binding.tvOrderItemTitle == null) throw new NullPointerException("Missing required view with ID: tvOrderItemTitle");
        binding.tvOrderItemSubTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvOrderItemSubTitle);
        if (binding.tvOrderItemSubTitle == null) throw new NullPointerException("Missing required view with ID: tvOrderItemSubTitle");
        // Reached only when all eight child views were found.
        return binding;
    }
}
