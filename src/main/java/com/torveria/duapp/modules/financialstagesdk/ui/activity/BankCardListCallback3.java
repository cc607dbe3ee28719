/*
 * Handles the bank card list response for the forward repayment page. On a non-null response it
 * gives the activity a fresh bankCardList. When the response has inbound cards, it copies them in,
 * stores allowedChangeCard in pendingFlag and selects the card at the index given at construction.
 * It then sets the select-card label and shows the selected card. With no inbound cards, both card
 * labels get the same fallback string.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsForwardRepaymentBinding;
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo;
import com.torveria.duapp.modules.financialstagesdk.model.BankCardListModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;

import java.util.ArrayList;
import java.util.Collection;

public final class BankCardListCallback3 extends BaseCoreListenerCallback<BankCardListModel> {
    public final ForwardRepaymentActivity activity;
    public final int index;

    public BankCardListCallback3(ForwardRepaymentActivity context, int index) {
        super(context, true);
        this.activity = context;
        this.index = index;
    }

    @Override
    public final void onSuccess(BankCardListModel obj) {
        BankCardListModel data = (BankCardListModel) obj;
        // The base handling runs first, whether or not the data is null.
        super.onSuccess(data);
        if (data != null) {
            ForwardRepaymentActivity context = activity;
            // The list is replaced even when no inbound cards came back, so an empty response
            // leaves it empty rather than holding earlier cards.
            activity.bankCardList = new ArrayList<>();
            Collection<BankCardInfo> inBoundBankCards = data.getInBoundBankCards();
            if (inBoundBankCards != null && !inBoundBankCards.isEmpty()) {
                ForwardRepaymentActivity context2 = activity;
                context2.pendingFlag = data.getAllowedChangeCard();
                context2.bankCardList.addAll(inBoundBankCards);
                // The index is stored as given, before showSelectedCardText reads it.
                context2.selectedCardIndex = index;
                ActivityFsForwardRepaymentBinding binding = context2.binding;
                if (binding == null) {
                    binding = null;
                }
                binding.selectCardText.setText(context2.getResources().getString(2131757130));
                context2.showSelectedCardText();
            } else {
                ActivityFsForwardRepaymentBinding binding2 = context.binding;
                if (binding2 == null) {
                    binding2 = null;
                }
                // With no inbound cards, selectCardText and cardInfoText both show the same
                // resource string.
                binding2.selectCardText.setText(context.getResources().getString(2131757107));
                ActivityFsForwardRepaymentBinding binding3 = context.binding;
                (binding3 != null ? binding3 : null).cardInfoText.setText(context.getResources().getString(2131757107));
            }
        }
    }
}
