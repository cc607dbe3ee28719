package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.MarqueeTextView;

/**
 * The root is a LinearLayout. Use this field rather than getRoot() where LinearLayout members are
 * needed.
 */
public final class LayoutNewBidBottomCreditFreeGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MarqueeTextView marqueeText;

    @NonNull
    public final DuImageLoaderView guideImage;

    @NonNull
    public final TextView guideText;

    public LayoutNewBidBottomCreditFreeGuideBinding(@NonNull LinearLayout rootView, @NonNull MarqueeTextView marqueeText, @NonNull DuImageLoaderView guideImage, @NonNull TextView guideText) {
        this.rootView = rootView;
        this.marqueeText = marqueeText;
        this.guideImage = guideImage;
        this.guideText = guideText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
