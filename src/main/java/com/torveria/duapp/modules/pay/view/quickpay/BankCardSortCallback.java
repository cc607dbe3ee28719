/*
 * When a drag of bank cards finishes, this builds a comma-joined string of card ids from the
 * adapter's items in their current order. It then compares that string with the view model's
 * stored sort, and only when they differ does it store the new string and ask the view model to
 * update the quick-pay configuration.
 */
package com.torveria.duapp.modules.pay.view.quickpay;

import android.text.TextUtils;

import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo;
import com.torveria.duapp.modules.pay.helper.BankCardTouchHelperCallBack;

import java.util.ArrayList;

import com.torveria.duapp.modules.pay.viewmodel.QuickPaySettingViewModel;

public final class BankCardSortCallback implements BankCardTouchHelperCallBack.DragFinishListener {
    public final QpSettUpBankCardSequenceView view;

    public BankCardSortCallback(QpSettUpBankCardSequenceView qpSettUpBankCardSequenceView) {
        this.view = qpSettUpBankCardSequenceView;
    }

    @Override // com.torveria.duapp.modules.pay.helper.BankCardTouchHelperCallBack.DragFinishListener
    public final void onDragFinished() {
        // The cards' ids in their new order, e.g. "12,7,30"; an unchanged order sends nothing.
        ArrayList<String> ids = new ArrayList<>();
        for (BankCardInfo bankCardInfo : this.view.getAdapter().items) {
            ids.add(String.valueOf(bankCardInfo.getCardId()));
        }
        String sort = TextUtils.join(",", ids);
        QuickPaySettingViewModel viewModel = this.view.getQpViewModel();
        // The built string is never null, so a null stored sort never matches and the first
        // finished drag always stores one.
        if (TextUtils.equals(sort, viewModel.getCurrentBankCardSort())) {
            return;
        }
        // The new sort is stored before updateQuickPayConf is called, so the stored value already
        // holds the new order when the update starts.
        viewModel.setCurrentBankCardSort(sort);
        viewModel.updateQuickPayConf();
    }
}
