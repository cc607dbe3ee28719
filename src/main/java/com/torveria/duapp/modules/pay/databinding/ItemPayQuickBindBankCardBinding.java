/*
 * Binds the item_pay_quick_bind_bank_card layout on a ShapeConstraintLayout root with four
 * children: a CashierTagView, a divider, a DuImageLoaderView and a TextView. inflate inflates it
 * detached, adds it to a parent on request, and calls bind. bind checks each id in turn and throws
 * a NullPointerException naming the first one absent.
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
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.pay.view.CashierTagView;

public final class ItemPayQuickBindBankCardBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    /**
     * Typed CashierTagView, so bind fails with ClassCastException if the view under tagView is
     * another class.
     */
    @NonNull
    public final CashierTagView tagView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final TextView textPrimary;

    /**
     * Stores the root and the four views unchecked; bind is what guarantees they exist.
     */
    public ItemPayQuickBindBankCardBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull CashierTagView tagView, @NonNull View dividerView,
            @NonNull DuImageLoaderView imageView, @NonNull TextView textPrimary) {
        this.rootView = rootView;
        this.tagView = tagView;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.textPrimary = textPrimary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayQuickBindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the root is appended with parent.addView, so parent must then
     * be non-null.
     */
    @NonNull
    public static ItemPayQuickBindBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pay_quick_bind_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run in the order tagView, dividerView, imageView, textPrimary; with dividerView
     * and textPrimary both absent, the message names dividerView.
     */
    @NonNull
    public static ItemPayQuickBindBankCardBinding bind(@NonNull View rootView) {
        CashierTagView tagView = ViewBindings.findChildViewById(rootView, R.id.tagView);
        if (tagView == null) throw new NullPointerException("Missing required view with ID: tagView");
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        DuImageLoaderView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
        if (imageView == null) throw new NullPointerException("Missing required view with ID: imageView");
        TextView textPrimary = ViewBindings.findChildViewById(rootView, R.id.textPrimary);
        if (textPrimary == null) throw new NullPointerException("Missing required view with ID: textPrimary");
        // The root is cast to ShapeConstraintLayout only after all four lookups pass.
        return new ItemPayQuickBindBankCardBinding((ShapeConstraintLayout) rootView, tagView, dividerView, imageView, textPrimary);
    }
}
