package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogTransferPreSellWayBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout cardOption1;

    @NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout cardOption2;

    @NonNull
    public final com.torveria.duapp.common.widget.font.IconFontTextView icTip;

    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivIcon1;

    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivIcon2;

    @NonNull
    public final android.widget.LinearLayout layoutDateSection;

    @NonNull
    public final android.widget.LinearLayout rowDate;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDatePickerTitle;

    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvDateValue;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDesc1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDesc2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName2;

    /** The callers build this binding from the views they find, in this order. */
    public DialogTransferPreSellWayBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout cardOption1, @NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout cardOption2, @NonNull com.torveria.duapp.common.widget.font.IconFontTextView icTip, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivIcon1, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivIcon2, @NonNull android.widget.LinearLayout layoutDateSection, @NonNull android.widget.LinearLayout rowDate, @NonNull androidx.appcompat.widget.AppCompatTextView tvDatePickerTitle, @NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvDateValue, @NonNull androidx.appcompat.widget.AppCompatTextView tvDesc1, @NonNull androidx.appcompat.widget.AppCompatTextView tvDesc2, @NonNull androidx.appcompat.widget.AppCompatTextView tvName1, @NonNull androidx.appcompat.widget.AppCompatTextView tvName2) {
        this.rootView = rootView;
        this.cardOption1 = cardOption1;
        this.cardOption2 = cardOption2;
        this.icTip = icTip;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.layoutDateSection = layoutDateSection;
        this.rowDate = rowDate;
        this.tvDatePickerTitle = tvDatePickerTitle;
        this.tvDateValue = tvDateValue;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
