package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.autofittextview.AutofitCostomTextView;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * rootView and propsLayout are both LinearLayout; getRoot returns rootView only.
 */
public final class ItemBidSelectSkuMultiPropsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final LinearLayout propsLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AutofitCostomTextView autofitText;

    @NonNull
    public final TextView valueText;

    /**
     * titleText and valueText share the TextView type and are matched by position. Swapping them
     * compiles and binds each field to the other's view.
     */
    public ItemBidSelectSkuMultiPropsBinding(@NonNull LinearLayout rootView,
                                              @NonNull IconFontTextView iconText,
                                              @NonNull DuImageLoaderView imageView, @NonNull LinearLayout propsLayout,
                                              @NonNull TextView titleText,
                                              @NonNull AutofitCostomTextView autofitText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.imageView = imageView;
        this.propsLayout = propsLayout;
        this.titleText = titleText;
        this.autofitText = autofitText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
