package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

public final class LayoutDialogBidVerificationCodeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MallCheckBoxView checkBox;

    @NonNull
    public final TextView codeText;

    /**
     * Stores checkBox and codeText as given. Their types differ, so the compiler enforces argument
     * order, but it does not enforce non-null values.
     */
    public LayoutDialogBidVerificationCodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull MallCheckBoxView checkBox, @NonNull TextView codeText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.codeText = codeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
