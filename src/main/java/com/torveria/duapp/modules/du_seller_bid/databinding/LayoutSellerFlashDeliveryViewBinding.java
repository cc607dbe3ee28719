/*
 * Holds the root ConstraintLayout of one layout and four of its child views (an icon-font text
 * view and three TextViews) as public final fields. Nothing here inflates or searches for views:
 * the caller finds them and passes them to the constructor, and the binding only keeps them.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class LayoutSellerFlashDeliveryViewBinding implements ViewBinding {
    /**
     * Every field is final and is set exactly once in the constructor, so a binding stays tied to
     * the views it was built with.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.torveria.duapp.common.widget.font.IconFontTextView ifFlashTipIcon;

    @NonNull
    public final android.widget.TextView leftFlashTips;

    @NonNull
    public final android.widget.TextView tvFlashTip;

    @NonNull
    public final android.widget.TextView tvFlashTitle;

    /** The callers build this binding from the views they find, in this order. */
    public LayoutSellerFlashDeliveryViewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.torveria.duapp.common.widget.font.IconFontTextView ifFlashTipIcon, @NonNull android.widget.TextView leftFlashTips, @NonNull android.widget.TextView tvFlashTip, @NonNull android.widget.TextView tvFlashTitle) {
        this.rootView = rootView;
        this.ifFlashTipIcon = ifFlashTipIcon;
        this.leftFlashTips = leftFlashTips;
        this.tvFlashTip = tvFlashTip;
        this.tvFlashTitle = tvFlashTitle;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // The return type narrows ViewBinding's View to ConstraintLayout, so callers can use
        // layout methods on the result without a cast.
        return rootView;
    }
}
