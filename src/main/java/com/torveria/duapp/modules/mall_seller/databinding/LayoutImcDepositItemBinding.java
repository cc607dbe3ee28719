/*
 * Binds layout_imc_deposit_item, whose root is a FrameLayout. bind resolves imageView, titleText
 * and valueText for the constructor, then tvDepositItemTitle, tvDepositItemSubTitle and
 * ivDepositItem. It throws NullPointerException with the ID of the first view it cannot find. Both
 * inflate overloads lead into bind, so every path yields a binding with all six child references
 * set.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DarkThemeDuImageLoaderView;

public final class LayoutImcDepositItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final DarkThemeDuImageLoaderView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    /**
     * Mutable fields that only bind sets, after the constructor; an instance made with the
     * constructor alone has them null.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvDepositItemTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView tvDepositItemSubTitle;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivDepositItem;

    /**
     * rootView is cast to FrameLayout here, not to ConstraintLayout as in the other deposit
     * layouts, so the XML root must stay a FrameLayout.
     */
    public LayoutImcDepositItemBinding(@NonNull FrameLayout rootLayout,
                                       @NonNull DarkThemeDuImageLoaderView imageView, @NonNull TextView titleText,
                                       @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutImcDepositItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Detached inflation with no parent layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcDepositItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value; attaching is left to the
        // branch below.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_deposit_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcDepositItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // findChildViewById looks only below rootView. The first three lookups must succeed before
        // the binding object is created.
        android.view.View imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageViewView == null) throw new NullPointerException("Missing required view with ID: imageView");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View valueTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.valueText);
        if (valueTextView == null) throw new NullPointerException("Missing required view with ID: valueText");
        LayoutImcDepositItemBinding binding = new LayoutImcDepositItemBinding((android.widget.FrameLayout) rootView, (com.torveria.duapp.common.view.DarkThemeDuImageLoaderView) imageViewView, (android.widget.TextView) titleTextView, (android.widget.TextView) valueTextView);
        // These lookups write straight onto the binding. A missing ID still aborts bind, so the
        // partly filled object is never returned.
        binding.tvDepositItemTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDepositItemTitle);
        if (binding.tvDepositItemTitle == null) throw new NullPointerException("Missing required view with ID: tvDepositItemTitle");
        binding.tvDepositItemSubTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDepositItemSubTitle);
        if (binding.tvDepositItemSubTitle == null) throw new NullPointerException("Missing required view with ID: tvDepositItemSubTitle");
        binding.ivDepositItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivDepositItem);
        if (binding.ivDepositItem == null) throw new NullPointerException("Missing required view with ID: ivDepositItem");
        return binding;
    }
}
