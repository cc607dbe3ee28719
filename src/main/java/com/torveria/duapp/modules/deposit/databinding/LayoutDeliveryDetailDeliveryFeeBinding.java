package com.torveria.duapp.modules.deposit.databinding;

/** View binding of layout_delivery_detail_delivery_fee.xml; DeliveryDetailDeliveryFeeView builds it from the views it looks up. */
public final class LayoutDeliveryDetailDeliveryFeeBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout feeDetailLayout;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout feeLayout;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView iconArrow;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.common.widget.font.IconFontTextView ifDiscount;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.common.widget.font.IconFontTextView ifFreightDiscount;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout insuranceFeeLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView insuranceService;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivIconInsurance;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.modules.depositv2.module.delivery_manage.view.PayableFreightDetailView payableFreightDetail;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.modules.du_mall_common.order.view.ReturnFreightSubsidyView returnFreightSubsidyView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout totalFeeLayout;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout totalLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDeliveryFeeTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDiscountLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvInsuranceDes;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvInsuranceLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvInsuranceOri;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvInsureFeeTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvInsurePrice;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvPriceOri;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvPriceReal;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.common.widget.font.FontText tvTotalPrice;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTotalTitle;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.modules.du_mall_common.order.view.WarningTipView tvWarningTip;

    public LayoutDeliveryDetailDeliveryFeeBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.view.View divider, @androidx.annotation.NonNull android.widget.LinearLayout feeDetailLayout, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout feeLayout, @androidx.annotation.NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView iconArrow, @androidx.annotation.NonNull com.torveria.duapp.common.widget.font.IconFontTextView ifDiscount, @androidx.annotation.NonNull com.torveria.duapp.common.widget.font.IconFontTextView ifFreightDiscount, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout insuranceFeeLayout, @androidx.annotation.NonNull android.widget.TextView insuranceService, @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivIconInsurance, @androidx.annotation.NonNull com.torveria.duapp.modules.depositv2.module.delivery_manage.view.PayableFreightDetailView payableFreightDetail, @androidx.annotation.NonNull com.torveria.duapp.modules.du_mall_common.order.view.ReturnFreightSubsidyView returnFreightSubsidyView, @androidx.annotation.NonNull android.widget.LinearLayout totalFeeLayout, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout totalLayout, @androidx.annotation.NonNull android.widget.TextView tvDeliveryFeeTitle, @androidx.annotation.NonNull android.widget.TextView tvDiscountLabel, @androidx.annotation.NonNull android.widget.TextView tvInsuranceDes, @androidx.annotation.NonNull android.widget.TextView tvInsuranceLabel, @androidx.annotation.NonNull android.widget.TextView tvInsuranceOri, @androidx.annotation.NonNull android.widget.TextView tvInsureFeeTitle, @androidx.annotation.NonNull android.widget.TextView tvInsurePrice, @androidx.annotation.NonNull android.widget.TextView tvPriceOri, @androidx.annotation.NonNull android.widget.TextView tvPriceReal, @androidx.annotation.NonNull com.torveria.duapp.common.widget.font.FontText tvTotalPrice, @androidx.annotation.NonNull android.widget.TextView tvTotalTitle, @androidx.annotation.NonNull com.torveria.duapp.modules.du_mall_common.order.view.WarningTipView tvWarningTip) {
        this.rootView = rootView;
        this.divider = divider;
        this.feeDetailLayout = feeDetailLayout;
        this.feeLayout = feeLayout;
        this.iconArrow = iconArrow;
        this.ifDiscount = ifDiscount;
        this.ifFreightDiscount = ifFreightDiscount;
        this.insuranceFeeLayout = insuranceFeeLayout;
        this.insuranceService = insuranceService;
        this.ivIconInsurance = ivIconInsurance;
        this.payableFreightDetail = payableFreightDetail;
        this.returnFreightSubsidyView = returnFreightSubsidyView;
        this.totalFeeLayout = totalFeeLayout;
        this.totalLayout = totalLayout;
        this.tvDeliveryFeeTitle = tvDeliveryFeeTitle;
        this.tvDiscountLabel = tvDiscountLabel;
        this.tvInsuranceDes = tvInsuranceDes;
        this.tvInsuranceLabel = tvInsuranceLabel;
        this.tvInsuranceOri = tvInsuranceOri;
        this.tvInsureFeeTitle = tvInsureFeeTitle;
        this.tvInsurePrice = tvInsurePrice;
        this.tvPriceOri = tvPriceOri;
        this.tvPriceReal = tvPriceReal;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTotalTitle = tvTotalTitle;
        this.tvWarningTip = tvWarningTip;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
