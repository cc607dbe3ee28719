package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutBidWriteOffViewBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.torveria.duapp.common.widget.font.IconFontTextView icTip;

    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvContent;

    @NonNull
    public final android.widget.TextView tvTitle;

    /** The callers build this binding from the views they find, in this order. */
    public LayoutBidWriteOffViewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.torveria.duapp.common.widget.font.IconFontTextView icTip, @NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvContent, @NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.icTip = icTip;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
