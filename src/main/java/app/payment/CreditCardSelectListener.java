/*
 * Callback that receives a chosen credit card list item.
 */
package app.payment;

import com.torveria.duapp.modules.pay.model.CreditCardListItemModel;

import org.jetbrains.annotations.NotNull;

public interface CreditCardSelectListener {
    void onCreditCardSelected(@NotNull CreditCardListItemModel creditCardListItemModel);
}
