/*
 * Binds the layout_bl_bank_card_bottom layout on a ConstraintLayout root, with the same five
 * children as LayoutBlAddBankCardBinding plus a plain View under the btnAddBankCard id. inflate
 * inflates it detached, appends it to a parent on request, and calls bind. bind checks six ids in
 * order and throws a NullPointerException naming the first one absent.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutBlBankCardBottomBinding implements ViewBinding {
    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgAddBankCard;
    /**
     * Held as a plain View; bind checks only that a view with the btnAddBankCard id exists.
     */
    @NonNull
    public final android.view.View btnAddBankCard;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    /**
     * rootView is the fourth parameter and btnAddBankCard comes last. Both DuImageLoaderView
     * parameters, and both TextView parameters, can be swapped without a compile error.
     */
    public LayoutBlBankCardBottomBinding(@NonNull View dividerView, @NonNull TextView textPrimary,
            @NonNull TextView textSecondary, @NonNull ConstraintLayout rootView,
            @NonNull DuImageLoaderView imageView, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgAddBankCard, @NonNull android.view.View btnAddBankCard) {
        this.imgAddBankCard = imgAddBankCard;
        this.btnAddBankCard = btnAddBankCard;
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBlBankCardBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, since parent.addView is then called;
     * the inflater itself does not attach.
     */
    @NonNull
    public static LayoutBlBankCardBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bl_bank_card_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first absent id: without imageView and btnAddBankCard, the message names
     * imageView and btnAddBankCard is never searched.
     */
    @NonNull
    public static LayoutBlBankCardBottomBinding bind(@NonNull View rootView) {
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        TextView textPrimary = ViewBindings.findChildViewById(rootView, R.id.textPrimary);
        if (textPrimary == null) throw new NullPointerException("Missing required view with ID: textPrimary");
        TextView textSecondary = ViewBindings.findChildViewById(rootView, R.id.textSecondary);
        if (textSecondary == null) throw new NullPointerException("Missing required view with ID: textSecondary");
        DuImageLoaderView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
        if (imageView == null) throw new NullPointerException("Missing required view with ID: imageView");
        com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgAddBankCard = ViewBindings.findChildViewById(rootView, R.id.imgAddBankCard);
        if (imgAddBankCard == null) throw new NullPointerException("Missing required view with ID: imgAddBankCard");
        android.view.View btnAddBankCard = ViewBindings.findChildViewById(rootView, R.id.btnAddBankCard);
        if (btnAddBankCard == null) throw new NullPointerException("Missing required view with ID: btnAddBankCard");
        // The ConstraintLayout cast runs last, after all six children are found.
        return new LayoutBlBankCardBottomBinding(dividerView, textPrimary, textSecondary, (ConstraintLayout) rootView, imageView, imgAddBankCard, btnAddBankCard);
    }
}
