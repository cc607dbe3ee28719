package com.torveria.duapp.modules.deposit.databinding;

/** View binding of layout_pick_up_detail_product.xml; PickUpDetailProductView builds it from the views it looks up. */
public final class LayoutPickUpDetailProductBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final android.view.View dividerBottom;
    @androidx.annotation.NonNull
    public final android.view.View dividerMiddle;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group groupCoupon;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group grouptips;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView productView;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCancelTips;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCoupon;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCouponTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvOrderNo;

    public LayoutPickUpDetailProductBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.view.View divider, @androidx.annotation.NonNull android.view.View dividerBottom, @androidx.annotation.NonNull android.view.View dividerMiddle, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group groupCoupon, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group grouptips, @androidx.annotation.NonNull com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView productView, @androidx.annotation.NonNull android.widget.TextView tvCancelTips, @androidx.annotation.NonNull android.widget.TextView tvCoupon, @androidx.annotation.NonNull android.widget.TextView tvCouponTitle, @androidx.annotation.NonNull android.widget.TextView tvOrderNo) {
        this.rootView = rootView;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.dividerMiddle = dividerMiddle;
        this.groupCoupon = groupCoupon;
        this.grouptips = grouptips;
        this.productView = productView;
        this.tvCancelTips = tvCancelTips;
        this.tvCoupon = tvCoupon;
        this.tvCouponTitle = tvCouponTitle;
        this.tvOrderNo = tvOrderNo;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
