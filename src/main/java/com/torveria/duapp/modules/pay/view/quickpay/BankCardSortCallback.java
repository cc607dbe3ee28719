package com.torveria.duapp.modules.pay.view.quickpay;

import android.text.TextUtils;

import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo;
import com.torveria.duapp.modules.pay.helper.BankCardTouchHelperCallBack;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class BankCardSortCallback implements BankCardTouchHelperCallBack.DragFinishListener {
    public final QpSettUpBankCardSequenceView view;

    public BankCardSortCallback(QpSettUpBankCardSequenceView qpSettUpBankCardSequenceView) {
        this.view = qpSettUpBankCardSequenceView;
    }

    @Override // com.torveria.duapp.modules.pay.helper.BankCardTouchHelperCallBack.DragFinishListener
    public final void onDragFinished() {
        ArrayList<BankCardInfo> data = this.view.getAdapter().data;
        ArrayList arrayList = new ArrayList(CollectionsKt.g(data));
        for (BankCardInfo bankCardInfo : data) {
            arrayList.add(Long.valueOf(bankCardInfo.getCardId()));
        }
        String sort = CollectionsKt.k(arrayList, ",", null, null, null, 62);
        if (TextUtils.equals(sort, QpSettUpBankCardSequenceView.getViewModel(this.view).getCurrentBankCardSort())) {
            return;
        }
        QpSettUpBankCardSequenceView.getViewModel(this.view).setCurrentBankCardSort(sort);
        QpSettUpBankCardSequenceView.getViewModel(this.view).updateQuickPayConf();
    }
}
