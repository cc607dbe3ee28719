/*
 * Binds the layout_bl_add_bank_card layout on a ConstraintLayout root. inflate inflates it
 * detached, appends it to a parent on request, and calls bind. bind finds five children in order,
 * throws a NullPointerException naming the first absent id, and passes the views to the
 * constructor.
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

public final class LayoutBlAddBankCardBinding implements ViewBinding {
    /**
     * A second DuImageLoaderView, from the imgAddBankCard id, separate from imageView.
     */
    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgAddBankCard;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    @NonNull
    public final View dividerView;

    /**
     * Unlike most bindings here, rootView is the fourth parameter, after dividerView, textPrimary
     * and textSecondary. textPrimary and textSecondary share a type, as do imageView and
     * imgAddBankCard, so swapping either pair still compiles.
     */
    public LayoutBlAddBankCardBinding(@NonNull View dividerView, @NonNull TextView textPrimary,
            @NonNull TextView textSecondary, @NonNull ConstraintLayout rootView,
            @NonNull DuImageLoaderView imageView, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgAddBankCard) {
        this.imgAddBankCard = imgAddBankCard;
        this.rootView = rootView;
        this.imageView = imageView;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBlAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent only when attachToParent is true, which then requires parent to
     * be non-null.
     */
    @NonNull
    public static LayoutBlAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bl_add_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in order from dividerView to imgAddBankCard; with textSecondary and
     * imgAddBankCard both absent, the message names textSecondary.
     */
    @NonNull
    public static LayoutBlAddBankCardBinding bind(@NonNull View rootView) {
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
        // The cast of the root to ConstraintLayout comes only after all five lookups succeed.
        return new LayoutBlAddBankCardBinding(dividerView, textPrimary, textSecondary, (ConstraintLayout) rootView, imageView, imgAddBankCard);
    }
}
