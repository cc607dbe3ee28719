/*
 * Holds fifteen views of a ConstraintLayout root, most of them under two names: a descriptive
 * field and a layout-id field that the constructor fills from the same argument. The class offers
 * only its constructor and getRoot, so the views reach it as constructor arguments in parameter
 * order. closeIcon and the three plain View arguments have a single name each.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class DialogProtocolDetailsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final ShSwitchView firstSwitch;

    @NonNull
    public final TextView firstLinkText;

    @NonNull
    public final DuIconsTextView helpIcon;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final ShSwitchView secondSwitch;

    @NonNull
    public final TextView secondLinkText;

    @NonNull
    public final ConstraintLayout switchContainer;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * The same views under their layout ids, which the dialog reads; the constructor takes them in
     * id order (closeIcon, service1, service2, swTo95, swToDeposit, tvDec, tvFirstLine, tvHint1,
     * tvHint2, tvSecondLine, tvThirdLine, tvTitle, tvTo95Title, tvToDepositTitle).
     */
    @NonNull
    public final ConstraintLayout service1;
    @NonNull
    public final ConstraintLayout service2;
    @NonNull
    public final ShSwitchView swTo95;
    @NonNull
    public final ShSwitchView swToDeposit;
    @NonNull
    public final DuIconsTextView tvDec;
    @NonNull
    public final TextView tvHint1;
    @NonNull
    public final TextView tvHint2;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTo95Title;
    @NonNull
    public final TextView tvToDepositTitle;

    /**
     * Same-typed arguments bind by position. The pairs are contentLayout with service1,
     * switchContainer with service2, firstSwitch with swTo95, secondSwitch with swToDeposit,
     * helpIcon with tvDec, titleText with tvHint1, subtitleText with tvHint2, firstLinkText with
     * tvTitle, secondLinkText with tvTo95Title, and confirmText with tvToDepositTitle. Example:
     * the ninth argument, textView, lands in both titleText and tvHint1, not in tvTitle.
     */
    public DialogProtocolDetailsBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull IconFontTextView iconFontTextView, @NonNull ConstraintLayout constraintLayout2,
            @NonNull ConstraintLayout constraintLayout3, @NonNull ShSwitchView shSwitchView,
            @NonNull ShSwitchView shSwitchView2, @NonNull DuIconsTextView duIconsTextView,
            @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view2,
            @NonNull View view3, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView textView5) {
        this.rootLayout = constraintLayout;
        this.closeIcon = iconFontTextView;
        this.contentLayout = constraintLayout2;
        this.switchContainer = constraintLayout3;
        this.firstSwitch = shSwitchView;
        this.secondSwitch = shSwitchView2;
        this.helpIcon = duIconsTextView;
        this.firstDivider = view;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.secondDivider = view2;
        this.thirdDivider = view3;
        this.firstLinkText = textView3;
        this.secondLinkText = textView4;
        this.confirmText = textView5;
        this.service1 = constraintLayout2;
        this.service2 = constraintLayout3;
        this.swTo95 = shSwitchView;
        this.swToDeposit = shSwitchView2;
        this.tvDec = duIconsTextView;
        this.tvHint1 = textView;
        this.tvHint2 = textView2;
        this.tvTitle = textView3;
        this.tvTo95Title = textView4;
        this.tvToDepositTitle = textView5;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
