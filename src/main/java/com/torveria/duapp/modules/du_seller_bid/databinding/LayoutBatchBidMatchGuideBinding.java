package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Six views under a ConstraintLayout root; every field is final.
 */
public final class LayoutBatchBidMatchGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * titleText, actionText and hintText are all TextView, so a misordered pair among them still
     * compiles; keep arguments in the declared order.
     */
    public LayoutBatchBidMatchGuideBinding(@NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView image, @NonNull DuIconsTextView iconText, @NonNull TextView titleText, @NonNull FontText contentText, @NonNull TextView actionText, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.image = image;
        this.iconText = iconText;
        this.titleText = titleText;
        this.contentText = contentText;
        this.actionText = actionText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final DuImageLoaderView image;

    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FontText contentText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView hintText;
}
