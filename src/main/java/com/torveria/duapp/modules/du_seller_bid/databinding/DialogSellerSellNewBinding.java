package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.du_mall_common.widget.MarqueeTextView;
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout;
import com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellSpuHeaderView;
import com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellerDialogSelectAllSkuView;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.adapter.views.SellerPreSaleStatusView;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.adapter.views.SellerSkuBidHintView;

public final class DialogSellerSellNewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final SellerSkuBidHintView skuBidHintView;

    @NonNull
    public final MTabLayout tabLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final LinearLayout sellLayout;

    @NonNull
    public final SellerDialogSelectAllSkuView selectAllSkuView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final SellerPreSaleStatusView preSaleStatusView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MallCheckBoxView checkBox;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SellSpuHeaderView spuHeaderView;

    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final MarqueeTextView marqueeText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView tipText;

    /**
     * The five LinearLayout arguments and the four TextView arguments are matched only by
     * position. Passing two of the same type in swapped order compiles and binds each field to the
     * other's view.
     */
    public DialogSellerSellNewBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull LinearLayout headerLayout, @NonNull SellerSkuBidHintView skuBidHintView,
                                       @NonNull MTabLayout tabLayout, @NonNull View divider,
                                       @NonNull LinearLayout priceLayout, @NonNull LinearLayout sellLayout,
                                       @NonNull SellerDialogSelectAllSkuView selectAllSkuView,
                                       @NonNull LinearLayout bottomLayout, @NonNull LinearLayout footerLayout,
                                       @NonNull LayoutSellerNineFiveViewPdBinding layoutSellerNineFiveViewPdLayout,
                                       @NonNull SellerPreSaleStatusView preSaleStatusView, @NonNull TextView titleText,
                                       @NonNull MallCheckBoxView checkBox, @NonNull NestedScrollView scrollView,
                                       @NonNull LayoutSellerFlashViewPdBinding layoutSellerFlashViewPdLayout,
                                       @NonNull LayoutSellSkusViewNewBinding layoutSellSkusViewNewLayout,
                                       @NonNull SellSpuHeaderView spuHeaderView, @NonNull DuIconsTextView iconText,
                                       @NonNull IconFontTextView closeIcon, @NonNull TextView subtitleText,
                                       @NonNull FrameLayout containerLayout, @NonNull MarqueeTextView marqueeText,
                                       @NonNull TextView hintText, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.skuBidHintView = skuBidHintView;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.priceLayout = priceLayout;
        this.sellLayout = sellLayout;
        this.selectAllSkuView = selectAllSkuView;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.preSaleStatusView = preSaleStatusView;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.scrollView = scrollView;
        this.spuHeaderView = spuHeaderView;
        this.iconText = iconText;
        this.closeIcon = closeIcon;
        this.subtitleText = subtitleText;
        this.containerLayout = containerLayout;
        this.marqueeText = marqueeText;
        this.hintText = hintText;
        this.tipText = tipText;
    }

    /**
     * Returns the ConstraintLayout root, not scrollView. Code that needs the scrolling container
     * must use the scrollView field.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
