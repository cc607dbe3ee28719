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
 * Holds the views of the match-guide block, whose root is a ConstraintLayout holding an image, an
 * icon text and four text-like views.
 */
public final class LayoutNewBidMatchGuideV3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DuImageLoaderView imageLoaderView;
    @NonNull
    public final DuIconsTextView iconsTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final FontText fontText;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * The three TextView arguments map in order to firstTextView, secondTextView and
     * thirdTextView, with the FontText passed between the first and second.
     */
    public LayoutNewBidMatchGuideV3Binding(@NonNull ConstraintLayout constraintLayout, @NonNull DuImageLoaderView duImageLoaderView, @NonNull DuIconsTextView duIconsTextView, @NonNull TextView textView, @NonNull FontText fontText, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.imageLoaderView = duImageLoaderView;
        this.iconsTextView = duIconsTextView;
        this.firstTextView = textView;
        this.fontText = fontText;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
