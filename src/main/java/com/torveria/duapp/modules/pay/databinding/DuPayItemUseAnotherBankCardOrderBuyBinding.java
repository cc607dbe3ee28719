/*
 * Binds a use-another-bank-card row: a ConstraintLayout root with an image and a title. Both
 * inflate overloads end in bind, which checks imgLeft and then itemTitle. bind throws a
 * NullPointerException naming the first absent one, and casts the root only when both are present.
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

public final class DuPayItemUseAnotherBankCardOrderBuyBinding implements ViewBinding {
    @NonNull
    public final DuImageLoaderView imgLeft;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final ConstraintLayout rootView;

    public DuPayItemUseAnotherBankCardOrderBuyBinding(@NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView imgLeft, @NonNull TextView itemTitle) {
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
    public static DuPayItemUseAnotherBankCardOrderBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DuPayItemUseAnotherBankCardOrderBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached every time; the later addView needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.du_pay_item_use_another_bank_card_order_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree whose root is a ConstraintLayout and that contains both
     * ids below it.
     */
    @NonNull
    public static DuPayItemUseAnotherBankCardOrderBuyBinding bind(@NonNull View rootView) {
        DuImageLoaderView imgLeft = ViewBindings.findChildViewById(rootView, R.id.imgLeft);
        // A missing imgLeft is reported even if itemTitle is missing too, since checks stop at the
        // first failure.
        if (imgLeft == null) throw new NullPointerException("Missing required view with ID: imgLeft");
        TextView itemTitle = ViewBindings.findChildViewById(rootView, R.id.itemTitle);
        if (itemTitle == null) throw new NullPointerException("Missing required view with ID: itemTitle");
        return new DuPayItemUseAnotherBankCardOrderBuyBinding((ConstraintLayout) rootView, imgLeft, itemTitle);
    }
}
