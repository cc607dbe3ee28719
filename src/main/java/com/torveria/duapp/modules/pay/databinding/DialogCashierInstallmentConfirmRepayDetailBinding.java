package com.torveria.duapp.modules.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The views of dialog_cashier_installment_confirm_repay_detail, found by hand in CashierInstallmentConfirmRepayDetailDialog.kt. */
public final class DialogCashierInstallmentConfirmRepayDetailBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final com.torveria.duapp.common.widget.font.FontText ftAmount;
    @NonNull
    public final com.torveria.duapp.common.widget.font.IconFontTextView ivClose;
    @NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout sclDialogContent;
    @NonNull
    public final android.widget.TextView tvCapital;
    @NonNull
    public final android.widget.TextView tvCapitalTitle;
    @NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvCost;
    @NonNull
    public final android.widget.TextView tvCostTitle;
    @NonNull
    public final android.widget.TextView tvPayDetailTitle;
    @NonNull
    public final android.widget.TextView tvRatio;
    @NonNull
    public final android.widget.TextView tvRatioTitle;

    public DialogCashierInstallmentConfirmRepayDetailBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.torveria.duapp.common.widget.font.FontText ftAmount, @NonNull com.torveria.duapp.common.widget.font.IconFontTextView ivClose, @NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout sclDialogContent, @NonNull android.widget.TextView tvCapital, @NonNull android.widget.TextView tvCapitalTitle, @NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tvConfirm, @NonNull android.widget.TextView tvCost, @NonNull android.widget.TextView tvCostTitle, @NonNull android.widget.TextView tvPayDetailTitle, @NonNull android.widget.TextView tvRatio, @NonNull android.widget.TextView tvRatioTitle) {
        this.rootView = rootView;
        this.ftAmount = ftAmount;
        this.ivClose = ivClose;
        this.sclDialogContent = sclDialogContent;
        this.tvCapital = tvCapital;
        this.tvCapitalTitle = tvCapitalTitle;
        this.tvConfirm = tvConfirm;
        this.tvCost = tvCost;
        this.tvCostTitle = tvCostTitle;
        this.tvPayDetailTitle = tvPayDetailTitle;
        this.tvRatio = tvRatio;
        this.tvRatioTitle = tvRatioTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
