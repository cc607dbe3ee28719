/*
 * Wraps the view tree of layout_mt_detail_deposit_product in a ViewBinding with a ConstraintLayout
 * root. The inflate overloads inflate the layout, optionally attach it to a parent, and delegate
 * to bind. bind first resolves the icon text, two containers and title text for the constructor,
 * then assigns llMore, llProduct, tvTitle and iconMore onto the new object. A missing ID at any
 * step throws a NullPointerException with that ID in the message. No binding is returned unless
 * all eight views are found.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class LayoutMtDetailDepositProductBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final LinearLayout secondContainer;

    @NonNull
    public final TextView titleText;
    /**
     * One of four fields outside the constructor; bind fills each one after construction, and it
     * stays unset if the object is made any other way.
     */
    @androidx.annotation.NonNull
    public android.widget.LinearLayout llMore;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout llProduct;
    @androidx.annotation.NonNull
    public android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView iconMore;

    /**
     * Stores the five references exactly as given; rootView is what getRoot returns.
     */
    public LayoutMtDetailDepositProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconFontTextView iconText, @NonNull LinearLayout firstContainer,
            @NonNull LinearLayout secondContainer, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutMtDetailDepositProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added afterwards, so the return value is always the
     * layout's own root. If the inflater attached it instead, the return value would be the
     * parent.
     */
    @androidx.annotation.NonNull
    public static LayoutMtDetailDepositProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_mt_detail_deposit_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of lookups decides which ID is reported when several are absent. For example, if
     * both secondContainer and tvTitle are missing, only secondContainer appears in the exception.
     */
    @androidx.annotation.NonNull
    public static LayoutMtDetailDepositProductBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) throw new NullPointerException("Missing required view with ID: iconText");
        android.view.View firstContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstContainer);
        if (firstContainerView == null) throw new NullPointerException("Missing required view with ID: firstContainer");
        android.view.View secondContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondContainer);
        if (secondContainerView == null) throw new NullPointerException("Missing required view with ID: secondContainer");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        // The casts require the layout root to be a ConstraintLayout and each child to match its
        // declared class; a mismatch throws ClassCastException before any later lookup.
        LayoutMtDetailDepositProductBinding binding = new LayoutMtDetailDepositProductBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.common.widget.font.IconFontTextView) iconTextView, (android.widget.LinearLayout) firstContainerView, (android.widget.LinearLayout) secondContainerView, (android.widget.TextView) titleTextView);
        binding.llMore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llMore);
        if (binding.llMore == null) throw new NullPointerException("Missing required view with ID: llMore");
        binding.llProduct = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llProduct);
        if (binding.llProduct == null) throw new NullPointerException("Missing required view with ID: llProduct");
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (binding.tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        // iconMore uses the same IconFontTextView class as iconText but a separate ID, so the two
        // fields hold different views.
        binding.iconMore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconMore);
        if (binding.iconMore == null) throw new NullPointerException("Missing required view with ID: iconMore");
        return binding;
    }
}
