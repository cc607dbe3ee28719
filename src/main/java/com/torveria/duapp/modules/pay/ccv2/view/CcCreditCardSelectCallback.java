/*
 * Stores the picked credit card's info model as the view model's selected bank card and leaves the
 * current pay method as it was.
 */
package com.torveria.duapp.modules.pay.ccv2.view;

import com.torveria.duapp.modules.pay.model.CreditCardListItemModel;

import app.payment.CreditCardSelectListener;

import org.jetbrains.annotations.NotNull;

/**
 * 选卡回调实现，负责将用户选定的信用卡同步到
 * {@link com.torveria.duapp.modules.pay.ccv2.CcViewModel} 的
 * {@code setCurrentSelectedCreditCard}。
 */
public final class CcCreditCardSelectCallback implements CreditCardSelectListener {
    public final CcCreditCardInstalmentPayView view;

    public CcCreditCardSelectCallback(CcCreditCardInstalmentPayView ccCreditCardInstalmentPayView) {
        this.view = ccCreditCardInstalmentPayView;
    }

    @Override
    public final void onCreditCardSelected(@NotNull CreditCardListItemModel cardItem) {
        // No pay method is set here, so only the selected card changes.
        this.view.getMViewModel().setCurrentSelectedBankCard(cardItem.getCardInfoModel());
    }
}
