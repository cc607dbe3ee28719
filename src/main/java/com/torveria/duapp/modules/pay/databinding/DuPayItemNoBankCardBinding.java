/*
 * Binds a no-bank-card pay item: a ConstraintLayout root with an image, a title and a
 * CashierTagView. Both inflate overloads lead to bind, which looks up the three children in order
 * and throws a NullPointerException naming the first one that is absent. Otherwise it casts the
 * root and builds the binding.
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
import com.torveria.duapp.modules.pay.view.CashierTagView;

public final class DuPayItemNoBankCardBinding implements ViewBinding {
    @NonNull
    public final DuImageLoaderView imgLeft;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CashierTagView tagView;

    public DuPayItemNoBankCardBinding(@NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView imgLeft, @NonNull TextView itemTitle, @NonNull CashierTagView tagView) {
        this.rootView = rootView;
        this.imgLeft = imgLeft;
        this.itemTitle = itemTitle;
        this.tagView = tagView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DuPayItemNoBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the caller to add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DuPayItemNoBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; addView runs afterwards only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.du_pay_item_no_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DuPayItemNoBankCardBinding bind(@NonNull View rootView) {
        // Lookups run imgLeft, itemTitle, tagView; if both imgLeft and tagView are missing, only
        // imgLeft is reported.
        DuImageLoaderView imgLeft = ViewBindings.findChildViewById(rootView, R.id.imgLeft);
        if (imgLeft == null) throw new NullPointerException("Missing required view with ID: imgLeft");
        TextView itemTitle = ViewBindings.findChildViewById(rootView, R.id.itemTitle);
        if (itemTitle == null) throw new NullPointerException("Missing required view with ID: itemTitle");
        CashierTagView tagView = ViewBindings.findChildViewById(rootView, R.id.tagView);
        if (tagView == null) throw new NullPointerException("Missing required view with ID: tagView");
        // The cast fails with ClassCastException if rootView is not a ConstraintLayout, and only
        // after all three children were found.
        return new DuPayItemNoBankCardBinding((ConstraintLayout) rootView, imgLeft, itemTitle, tagView);
    }
}
