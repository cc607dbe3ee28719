/*
 * Binds a no-bank-card row variant: a ConstraintLayout root with an image and a title. Both
 * inflate overloads end in bind, which checks imgLeft and then itemTitle. bind throws a
 * NullPointerException naming the first absent one, and casts the root before building the
 * binding.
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

public final class DuPayItemNoBankCardFlBinding implements ViewBinding {
    @NonNull
    public final DuImageLoaderView imgLeft;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final ConstraintLayout rootView;

    public DuPayItemNoBankCardFlBinding(@NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView imgLeft, @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.imgLeft = imgLeft;
        this.itemTitle = itemTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DuPayItemNoBankCardFlBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DuPayItemNoBankCardFlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; addView runs only when attachToParent is true and then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.du_pay_item_no_bank_card_fl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also wrap an already inflated tree, such as one from an include, as long as its root is
     * a ConstraintLayout.
     */
    @NonNull
    public static DuPayItemNoBankCardFlBinding bind(@NonNull View rootView) {
        DuImageLoaderView imgLeft = ViewBindings.findChildViewById(rootView, R.id.imgLeft);
        if (imgLeft == null) throw new NullPointerException("Missing required view with ID: imgLeft");
        TextView itemTitle = ViewBindings.findChildViewById(rootView, R.id.itemTitle);
        if (itemTitle == null) throw new NullPointerException("Missing required view with ID: itemTitle");
        // Reached only after both children exist; the root cast happens last.
        return new DuPayItemNoBankCardFlBinding((ConstraintLayout) rootView, imgLeft, itemTitle);
    }
}
