/*
 * Holds the views of a credit card row under two sets of names. The constructor stores four of the
 * given views twice: once in a descriptive field and once in a field named after the layout id. So
 * dilvBankIcon is cardIcon, iftvCheckbox is checkBox, tvBankName is titleText and tvRight is
 * subtitleText. There is no inflate or bind method, so whoever creates it must find the views and
 * call the constructor directly.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;
import com.torveria.duapp.modules.pay.view.CashierTagView;

public final class LayoutItemCreditCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DuImageLoaderView cardIcon;
    @NonNull
    public final MallCheckBoxView checkBox;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View divider;
    @NonNull
    public final CashierTagView tagView;
    /** Names the callers read: the same views as the fields above. */
    @NonNull
    public final DuImageLoaderView dilvBankIcon;
    @NonNull
    public final MallCheckBoxView iftvCheckbox;
    @NonNull
    public final TextView tvBankName;
    @NonNull
    public final TextView tvRight;

    /**
     * The tag view is the fourth argument, ahead of the two texts. Only tagView and divider get no
     * second name.
     */
    public LayoutItemCreditCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull DuImageLoaderView cardIcon, @NonNull MallCheckBoxView checkBox, @NonNull CashierTagView cashierTagView,@NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.cardIcon = cardIcon;
        this.checkBox = checkBox;
        this.tagView = cashierTagView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.dilvBankIcon = cardIcon;
        this.iftvCheckbox = checkBox;
        this.tvBankName = titleText;
        this.tvRight = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
