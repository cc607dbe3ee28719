package com.torveria.duapp.modules.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The views of layout_dialog_repayment_detail, found by hand in RepaymentDetailDialog.kt. */
public final class LayoutDialogRepaymentDetailBinding implements ViewBinding {
    @NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout rootView;
    @NonNull
    public final com.torveria.duapp.common.widget.font.IconFontTextView imgClose;
    @NonNull
    public final android.widget.TextView tvAgree;
    @NonNull
    public final android.widget.TextView tvAmountYuan;
    @NonNull
    public final android.widget.TextView tvBaseFeeTitle;
    @NonNull
    public final android.widget.TextView tvBaseFeeValue;
    @NonNull
    public final android.widget.TextView tvRepayDesc;
    @NonNull
    public final com.torveria.duapp.common.widget.font.FontText tvRepaymentAmount;
    @NonNull
    public final android.widget.TextView tvRepaymentAmountTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTotalServiceFeeTitle;
    @NonNull
    public final android.widget.TextView tvTotalServiceFeeValue;
    @NonNull
    public final android.widget.TextView tvYearRatioTitle;
    @NonNull
    public final android.widget.TextView tvYearRatioValue;
    @NonNull
    public final android.view.View viewDivider;
    @NonNull
    public final android.view.View viewDividerBottom;

    public LayoutDialogRepaymentDetailBinding(@NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout rootView, @NonNull com.torveria.duapp.common.widget.font.IconFontTextView imgClose, @NonNull android.widget.TextView tvAgree, @NonNull android.widget.TextView tvAmountYuan, @NonNull android.widget.TextView tvBaseFeeTitle, @NonNull android.widget.TextView tvBaseFeeValue, @NonNull android.widget.TextView tvRepayDesc, @NonNull com.torveria.duapp.common.widget.font.FontText tvRepaymentAmount, @NonNull android.widget.TextView tvRepaymentAmountTitle, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvTotalServiceFeeTitle, @NonNull android.widget.TextView tvTotalServiceFeeValue, @NonNull android.widget.TextView tvYearRatioTitle, @NonNull android.widget.TextView tvYearRatioValue, @NonNull android.view.View viewDivider, @NonNull android.view.View viewDividerBottom) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.tvAgree = tvAgree;
        this.tvAmountYuan = tvAmountYuan;
        this.tvBaseFeeTitle = tvBaseFeeTitle;
        this.tvBaseFeeValue = tvBaseFeeValue;
        this.tvRepayDesc = tvRepayDesc;
        this.tvRepaymentAmount = tvRepaymentAmount;
        this.tvRepaymentAmountTitle = tvRepaymentAmountTitle;
        this.tvTitle = tvTitle;
        this.tvTotalServiceFeeTitle = tvTotalServiceFeeTitle;
        this.tvTotalServiceFeeValue = tvTotalServiceFeeValue;
        this.tvYearRatioTitle = tvYearRatioTitle;
        this.tvYearRatioValue = tvYearRatioValue;
        this.viewDivider = viewDivider;
        this.viewDividerBottom = viewDividerBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
