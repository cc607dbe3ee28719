package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDBottomButtonViewV3;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDPriceInfoView;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDStatusViewV3;

/**
 * Binding for the ask-price detail screen, holding twenty final view references. Nothing here
 * looks views up, so whoever builds it must supply every one.
 */
public final class FragmentAskPriceDetailV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final APDBottomButtonViewV3 bottomButtonView;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View placeholderView;
    @NonNull
    public final DuIconsTextView firstIconText;
    @NonNull
    public final DuIconsTextView secondIconText;
    @NonNull
    public final DuImageLoaderView firstImage;
    @NonNull
    public final DuImageLoaderView secondImage;
    @NonNull
    public final DuImageLoaderView thirdImage;
    @NonNull
    public final APDPriceInfoView priceInfoView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DuImageLoaderView fourthImage;
    @NonNull
    public final DuImageLoaderView fifthImage;
    @NonNull
    public final APDStatusViewV3 statusView;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final View spacerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments are positional and many share a type: five DuImageLoaderView, two DuIconsTextView,
     * two LinearLayout, two TextView, two ConstraintLayout and two plain View. A swapped pair
     * compiles without complaint and binds the wrong widget, so keep the call site in this exact
     * order.
     */
    public FragmentAskPriceDetailV2Binding(@NonNull ConstraintLayout rootView, @NonNull APDBottomButtonViewV3 bottomButtonView, @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout contentLayout, @NonNull View placeholderView, @NonNull DuIconsTextView firstIconText, @NonNull DuIconsTextView secondIconText, @NonNull DuImageLoaderView firstImage, @NonNull DuImageLoaderView secondImage, @NonNull DuImageLoaderView thirdImage, @NonNull APDPriceInfoView priceInfoView, @NonNull RecyclerView recyclerView, @NonNull DuImageLoaderView fourthImage, @NonNull DuImageLoaderView fifthImage, @NonNull APDStatusViewV3 statusView, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull View spacerView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.bottomButtonView = bottomButtonView;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.placeholderView = placeholderView;
        this.firstIconText = firstIconText;
        this.secondIconText = secondIconText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.priceInfoView = priceInfoView;
        this.recyclerView = recyclerView;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.statusView = statusView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.spacerView = spacerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the outer ConstraintLayout, not contentLayout. The two share a type, so mixing them
     * up at construction would still compile.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
