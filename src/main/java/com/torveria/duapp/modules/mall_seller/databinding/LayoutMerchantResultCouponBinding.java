package com.torveria.duapp.modules.mall_seller.databinding;

/** View binding of layout_merchant_result_coupon.xml; MerchantCouponItemView builds it from the views it looks up. */
public final class LayoutMerchantResultCouponBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView bg;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvFreeShippingCountChannel;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvFreeShippingCountdown;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSubtitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTimeLimitAward;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvUnit;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.common.widget.font.FontText tvValue;

    public LayoutMerchantResultCouponBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView bg, @androidx.annotation.NonNull android.widget.TextView tvFreeShippingCountChannel, @androidx.annotation.NonNull android.widget.TextView tvFreeShippingCountdown, @androidx.annotation.NonNull android.widget.TextView tvSubtitle, @androidx.annotation.NonNull android.widget.TextView tvTimeLimitAward, @androidx.annotation.NonNull android.widget.TextView tvUnit, @androidx.annotation.NonNull com.torveria.duapp.common.widget.font.FontText tvValue) {
        this.rootView = rootView;
        this.bg = bg;
        this.tvFreeShippingCountChannel = tvFreeShippingCountChannel;
        this.tvFreeShippingCountdown = tvFreeShippingCountdown;
        this.tvSubtitle = tvSubtitle;
        this.tvTimeLimitAward = tvTimeLimitAward;
        this.tvUnit = tvUnit;
        this.tvValue = tvValue;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
