/*
 * Listens to the bank card picker dialog for the signed bank card channel. Cancelling while the
 * pay item is unselected makes signed card pay the current method again. Tapping add card shows a
 * toast and stops when the order is closed. Otherwise it records a payClick stage. If
 * bindCardByEvent is set, it posts a PayMethodEvent with the signed card code. If not, it marks
 * the pay params for card binding and posts a BindBankCardEvent. Both events go through the page
 * bus of the dialog's activity.
 */
package com.torveria.duapp.modules.pay.ccv2.view;

import android.os.SystemClock;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.common.utils.livebus.PageEventBus;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum;
import com.torveria.duapp.modules.pay.ccv2.event.CashierSubmitPayType;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.ui.SelectPayBankCardDialog;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import app.livebus.PageEventSender;
import events.BindBankCardEvent;
import events.PayMethodEvent;

/**
 * 签约支付选卡弹窗回调实现，负责处理"添加新卡"点击，
 * 并在未选中时把支付方式切回银行卡签约支付。
 */
public final class CcBankCardSignPayCallback implements SelectPayBankCardDialog.BankCardSelectionListener {
    public final CcBankCardSignPayView view;
    public final SelectPayBankCardDialog dialog;

    public CcBankCardSignPayCallback(CcBankCardSignPayView view, SelectPayBankCardDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel() {
        // A selected item keeps its current method; only an unselected one is reset to signed card
        // pay.
        if (!view.getPayItemView().isSelected()) {
            view.getMViewModel().setCurrentSelectedPayMethod(new CcCurrentPayMethodModel(PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY, false));
        }
    }

    @Override
    public final void onAddCardClick() {
        // A closed order stops here, before any tracking or event.
        if (view.getMViewModel().isOrderClosed) {
            ToastUtils.showToast(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_283));
            return;
        }
        SystemClock.elapsedRealtime();
        CashierTracker.trackPayStage(view.getMViewModel(), "payClick", null, 0L, null, CashierSubmitPayType.CLICK_CASHIER_BIND_CARD_DIALOG.getValue(), null, null, null, 948);
        // With bindCardByEvent set, the pay params keep their bind flag as it was. Only the method
        // code event is sent.
        if (view.getMViewModel().bindCardByEvent) {
            // requireActivity throws when the dialog is detached from its activity.
            PageEventBus.getInstanceFromOwner(this.dialog.requireActivity()).post(new PayMethodEvent(PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.getMethodCode()));
            return;
        }
        PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.getMethodCode();
        PageEventSender sender = PageEventBus.getInstanceFromOwner(this.dialog.requireActivity());
        // The flag is set before posting, so it is already true when BindBankCardEvent is sent.
        CcUtils.getPayParams(view.getMViewModel()).setBindBankCard(Boolean.TRUE);
        sender.post(new BindBankCardEvent());
    }
}
