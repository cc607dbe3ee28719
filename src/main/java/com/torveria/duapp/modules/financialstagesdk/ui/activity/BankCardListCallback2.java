/*
 * Fills RepaymentActivity's repayment screen with the bank card list returned by a request. On
 * error it shows the error view and sets the placeholder's hint and button texts. It picks a
 * network-error pair of resources or the server message, depending on isNetError. On success it
 * clears the activity's card list. It then either marks the repay-info row as having no card, or
 * refills the cards, restores the selected position and updates the card info. Finally it rebinds
 * the adapter to itemList, shows the data view and refreshes the repay button text.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener;
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo;
import com.torveria.duapp.modules.financialstagesdk.model.BankCardListModel;
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentItemModel;
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentRepayModel;
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentViewType;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import api.model.SimpleErrorMsg;
import app.resource.ResourceStrings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.Nullable;

public final class BankCardListCallback2 extends BaseNetCallback<BankCardListModel> {
    public final RepaymentActivity activity;
    /**
     * Index of the card to select once the list is reloaded; it is written to the view model as
     * mSelectedPos.
     */
    public final int selectedPos;

    public BankCardListCallback2(RepaymentActivity repaymentActivity, int i) {
        super(repaymentActivity);
        this.activity = repaymentActivity;
        this.selectedPos = i;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        RepaymentActivity repaymentActivity = this.activity;
        repaymentActivity.showErrorView();
        // The hint and button views are looked up inside the placeholder layout, so both ids must
        // exist in that layout.
        View view = repaymentActivity.binding.placeholderLayout;
        String str = null;
        if (simpleErrorMsg != null) {
            str = simpleErrorMsg.msg;
        }
        if (str == null) {
            str = "";
        }
        // isNetError is inherited from BaseNetCallback and decides which pair of texts is shown.
        boolean isNetError = this.isNetError;
        TextView hintView = (TextView) view.findViewById(R.id.networkErrorHint);
        TextView buttonView = (TextView) view.findViewById(R.id.networkErrorBt);
        if (isNetError) {
            DismissDialogListener.setTwoResourceTexts(2131755581, hintView, 2131755582, buttonView);
        } else {
            // The server message, possibly empty, is shown as the hint.
            DismissDialogListener.setErrorText(hintView, str, 2131755583, buttonView);
        }
    }

    @Override
    public final void onSuccess(BankCardListModel obj) {
        BankCardListModel bankCardListModel = (BankCardListModel) obj;
        super.onSuccess(bankCardListModel);
        RepaymentActivity repaymentActivity = this.activity;
        // A null model is handled like an error: the error view is shown and the card list is left
        // as it was.
        if (bankCardListModel == null) {
            repaymentActivity.showErrorView();
            return;
        }
        // repaymentItems is cleared before either branch, so cards from an earlier load do not
        // survive a non-null response.
        repaymentActivity.getRepaymentItems().clear();
        Collection<BankCardInfo> inBoundBankCards = (Collection) bankCardListModel.getInBoundBankCards();
        ArrayList list = repaymentActivity.itemList;
        // With no cards, the first itemList entry whose view type is REPAY_INFO gets the "none"
        // card name and a null card model; if no such row exists, nothing in the list changes.
        if (inBoundBankCards == null || inBoundBankCards.isEmpty()) {
            RepaymentItemModel repaymentItemModel = null;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                RepaymentItemModel next = (RepaymentItemModel) it.next();
                if (next.getViewType() == RepaymentViewType.REPAY_INFO.getViewType()) {
                    repaymentItemModel = next;
                    break;
                }
            }
            if (repaymentItemModel != null) {
                RepaymentRepayModel repayInfo = repaymentItemModel.getRepayInfo();
                if (repayInfo != null) {
                    repayInfo.setBankCardName(ResourceStrings.getString(R.string.du_fs_repay_bank_card_none));
                    repayInfo.setBankCardModel(null);
                }
            }
        } else {
            bankCardListModel.getAllowedChangeCard();
            repaymentActivity.getRepaymentItems().addAll(inBoundBankCards);
            // The position is set after repaymentItems is refilled and before updateBankCardInfo
            // runs.
            repaymentActivity.getViewModel().setMSelectedPos(this.selectedPos);
            repaymentActivity.updateBankCardInfo(bankCardListModel);
        }
        // Both branches end by rebinding itemList to the adapter, so the row edits made above
        // become visible.
        repaymentActivity.repaymentAdapter.setItems(list);
        repaymentActivity.showDataView();
        repaymentActivity.updateRepayButtonText();
    }
}
