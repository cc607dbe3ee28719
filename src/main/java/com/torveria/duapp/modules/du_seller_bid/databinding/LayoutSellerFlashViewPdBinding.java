/*
 * Keeps a layout's root ConstraintLayout, a second ConstraintLayout and four child views as public
 * final fields, all handed in by the caller. The class does no inflation or lookup. Its fields
 * match LayoutSellerFlashDeliveryViewBinding's fields plus one extra container.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class LayoutSellerFlashViewPdBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Kept apart from rootView. getRoot returns only rootView, so this container is reached
     * through this field alone, and nothing here checks that the caller passed a different view
     * for it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sellerFlashView;

    @NonNull
    public final com.torveria.duapp.common.widget.font.IconFontTextView ifFlashTipIcon;

    @NonNull
    public final android.widget.TextView leftFlashTips;

    @NonNull
    public final android.widget.TextView tvFlashTip;

    @NonNull
    public final android.widget.TextView tvFlashTitle;

    /** The callers build this binding from the views they find, in this order. */
    public LayoutSellerFlashViewPdBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout sellerFlashView, @NonNull com.torveria.duapp.common.widget.font.IconFontTextView ifFlashTipIcon, @NonNull android.widget.TextView leftFlashTips, @NonNull android.widget.TextView tvFlashTip, @NonNull android.widget.TextView tvFlashTitle) {
        this.rootView = rootView;
        this.sellerFlashView = sellerFlashView;
        this.ifFlashTipIcon = ifFlashTipIcon;
        this.leftFlashTips = leftFlashTips;
        this.tvFlashTip = tvFlashTip;
        this.tvFlashTitle = tvFlashTitle;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returns ConstraintLayout rather than plain View, narrowing the ViewBinding contract so
        // callers need no cast.
        return rootView;
    }
}
