/*
 * Item handler for the bottom list shown for a bank card, and the first step of the unbind chain.
 * Choosing the first item gathers every card id from the card's unbind info entries. It then opens
 * a cancelable confirmation dialog whose positive button is an UnbindConfirmListener for those
 * ids. The bottom list is dismissed whichever item is chosen.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.dialog.BottomListDialog;
import com.torveria.duapp.common.dialog.DuCommonDialog;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo;
import com.torveria.duapp.modules.du_mall_common.model.pay.UnbindInfo;
import com.torveria.duapp.modules.pay.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class UnbindOptionListener extends BottomListDialog.NoOpItemClickListener {
    public final BankCardInfo card;
    public final PayBankCardListActivity activity;
    public final BottomListDialog dialog;

    public UnbindOptionListener(BankCardInfo bankCardInfo, PayBankCardListActivity payBankCardListActivity, BottomListDialog bottomListDialog) {
        this.card = bankCardInfo;
        this.activity = payBankCardListActivity;
        this.dialog = bottomListDialog;
    }

    @Override // com.torveria.duapp.common.dialog.BottomListDialog.NoOpItemClickListener
    public final void onItemClick(int position) {
        // Only position 0 starts an unbind; other positions just close the list.
        if (position == 0) {
            List<UnbindInfo> unbindInfoList = this.card.getUnbindInfoList();
            List<Long> list = null;
            if (unbindInfoList != null) {
                List<Long> cardIds = new ArrayList<>();
                for (UnbindInfo unbindInfo : unbindInfoList) {
                    List<Long> cardIdList = unbindInfo.getCardIdList();
                    if (cardIdList == null) {
                        cardIdList = CollectionsKt.emptyList();
                    }
                    // Ids are appended in entry order with duplicates kept: entries [1, 2], null
                    // and [3] give [1, 2, 3].
                    CollectionsKt.addAll(cardIds, cardIdList);
                }
                list = cardIds;
            }
            // A card with no unbind info list still reaches the confirmation, with an empty id
            // list.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            PayBankCardListActivity payBankCardListActivity = this.activity;
            DuCommonDialog.Builder builder = new DuCommonDialog.Builder();
            builder.title = ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_115);
            String positiveText = ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_22);
            // The ids are captured in the confirm listener, so they travel with the dialog until
            // the positive button is pressed.
            UnbindConfirmListener confirmListener = new UnbindConfirmListener(payBankCardListActivity, list);
            builder.setPositiveStr(positiveText);
            builder.positiveListener = confirmListener;
            builder.setNegativeStrOrDefault(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_116));
            DuCommonDialog unbindDialog = builder.build();
            // The dialog is cancelable, so back or an outside tap can close it without starting
            // the password check.
            unbindDialog.setCancelable(true);
            unbindDialog.showInActivity(payBankCardListActivity);
        }
        this.dialog.dismiss();
    }
}
