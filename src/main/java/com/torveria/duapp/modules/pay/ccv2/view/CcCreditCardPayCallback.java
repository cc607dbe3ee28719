/*
 * Handles a credit card pick in two steps. It stores the card's info model as the view model's
 * selected bank card. It then makes credit card instalment pay the current method.
 */
package com.torveria.duapp.modules.pay.ccv2.view;

import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;
import com.torveria.duapp.modules.pay.model.CreditCardListItemModel;

import app.payment.CreditCardSelectListener;

import org.jetbrains.annotations.NotNull;

/**
 * 信用卡选卡回调实现，用户选定信用卡后：
 * <ol>
 *     <li>通过 {@code setCurrentSelectedCreditCard} 回写当前选中的信用卡</li>
 *     <li>通过 {@code setCurrentSelectedPayMethod} 将收银台的支付方式切换为
 *         {@link com.torveria.duapp.modules.pay.ccv2.PayMethodEnum#PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY}</li>
 * </ol>
 * 与 {@link CcCreditCardSelectCallback} 的区别在于额外切换了支付方式。
 */
public final class CcCreditCardPayCallback implements CreditCardSelectListener {
    public final CcCreditCardInstalmentPayView view;

    public CcCreditCardPayCallback(CcCreditCardInstalmentPayView ccCreditCardInstalmentPayView) {
        this.view = ccCreditCardInstalmentPayView;
    }

    @Override
    public final void onCreditCardSelected(@NotNull CreditCardListItemModel cardItem) {
        // The card is written before the method switch, in that order.
        this.view.getMViewModel().setCurrentSelectedBankCard(cardItem.getCardInfoModel());
        // The switch is unconditional, so a pick here always leaves instalment pay current,
        // whatever was selected before.
        this.view.getMViewModel().setCurrentSelectedPayMethod(new CcCurrentPayMethodModel(PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY, false));
    }
}
