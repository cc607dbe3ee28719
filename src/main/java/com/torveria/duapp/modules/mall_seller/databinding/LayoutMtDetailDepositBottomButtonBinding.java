package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutMtDetailDepositBottomButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final View bottomView;
    /**
     * Assigned by bind after construction rather than passed in; the same holds for llButton and
     * btText below.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvTime;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout llButton;
    @androidx.annotation.NonNull
    public android.widget.TextView btText;

    public LayoutMtDetailDepositBottomButtonBinding(@NonNull FrameLayout rootView,
            @NonNull TextView firstText, @NonNull LinearLayout buttonContainer,
            @NonNull TextView secondText, @NonNull View bottomView) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.buttonContainer = buttonContainer;
        this.secondText = secondText;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * With a null parent the layout params declared on the XML root are not applied, and the view
     * is left unattached.
     */
    @androidx.annotation.NonNull
    public static LayoutMtDetailDepositBottomButtonBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutMtDetailDepositBottomButtonBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_mt_detail_deposit_bottom_button, parent, false);
        // Passing true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up firstText, buttonContainer, secondText and bottomView in that order, then tvTime,
     * llButton and btText. A missing ID stops the method at that point, so later IDs are never
     * checked. rootView must itself be a FrameLayout, or the cast in the constructor call throws
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public static LayoutMtDetailDepositBottomButtonBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstText);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstText");
        android.view.View buttonContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.buttonContainer);
        if (buttonContainerView == null) throw new NullPointerException("Missing required view with ID: buttonContainer");
        android.view.View secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondText);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondText");
        android.view.View bottomViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomView);
        if (bottomViewView == null) throw new NullPointerException("Missing required view with ID: bottomView");
        LayoutMtDetailDepositBottomButtonBinding binding = new LayoutMtDetailDepositBottomButtonBinding((android.widget.FrameLayout) rootView, (android.widget.TextView) firstTextView, (android.widget.LinearLayout) buttonContainerView, (android.widget.TextView) secondTextView, (android.view.View) bottomViewView);
        // findChildViewById is generic, so its result is cast to the field's declared type on
        // assignment. A view of another class under this ID fails with ClassCastException here.
        binding.tvTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTime);
        if (binding.tvTime == null) throw new NullPointerException("Missing required view with ID: tvTime");
        binding.llButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llButton);
        if (binding.llButton == null) throw new NullPointerException("Missing required view with ID: llButton");
        binding.btText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btText);
        if (binding.btText == null) throw new NullPointerException("Missing required view with ID: btText");
        return binding;
    }
}
