/*
 * Starts bank card binding from the checkout counter. onAction collects the amount, bank code,
 * bank name, order id and a scene code from CcViewModel, then opens the bind-card page, flags the
 * bind as started and tracks a click. postPayEvent posts PayEvent(false) on the context's page
 * bus, where CcPrimaryAction posts true.
 */
package app.payment;

import android.content.Context;
import android.util.ArrayMap;

import com.torveria.duapp.common.helper.ViewHelper;
import com.torveria.duapp.common.utils.livebus.PageEventBus;
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.pay.DataConfig;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;

import org.jetbrains.annotations.NotNull;

import events.PayEvent;
import app.router2.BankCardRouter;

public final class CcBankCardAction implements CcActionCallback {
    @NotNull
    public final Context context;
    @NotNull
    public final CcViewModel viewModel;

    public CcBankCardAction(@NotNull Context context, @NotNull CcViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final void postPayEvent() {
        PageEventBus.getInstanceFromContext(this.context).post(new PayEvent(false));
    }

    @Override
    public final void onAction() {
        long amount;
        String str;
        String str2;
        String sceneCode;
        // In instalment mode, the view model's pay amount is used. Otherwise the amount comes from
        // the credit-card instalment pay method, or 0 when that method is absent.
        if (viewModel.isInstalment) {
            amount = viewModel.getPayAmount();
        } else {
            PayMethod findPayMethod = viewModel.findPayMethod(PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY);
            amount = findPayMethod != null ? findPayMethod.getRealPayAmount() : 0L;
        }
        BankCardInfo bankCardInfo = (BankCardInfo) viewModel.bankCardInfoLiveData.getValue();
        String bankCode = bankCardInfo != null ? bankCardInfo.getBankCode() : null;
        // Missing card info or a null bank code becomes an empty string; the bank name below is
        // handled the same way.
        if (bankCode == null) {
            bankCode = "";
        }
        String str3 = viewModel.bizOrderId;
        BankCardInfo bankCardInfo2 = (BankCardInfo) viewModel.bankCardInfoLiveData.getValue();
        String bankName = bankCardInfo2 != null ? bankCardInfo2.getBankName() : null;
        if (bankName == null) {
            str = "";
        } else {
            str = bankName;
        }
        String source = DataConfig.BankCardPageSource.CheckoutCounter.getSource();
        // The first true check decides the scene code: trial pay gives 7, agreement pay 8,
        // instalment page 5 or 2 (by isInstalment), pay source 4 gives 9, and anything else 6. So
        // a trial-pay order on the instalment page still gets 7.
        if (viewModel.isTrialPay) {
            str2 = "7";
        } else if (viewModel.isAgreementPay) {
            str2 = "8";
        } else if (viewModel.isInstalmentPage) {
            if (viewModel.isInstalment) {
                sceneCode = "5";
            } else {
                sceneCode = "2";
            }
            str2 = sceneCode;
        } else if (viewModel.getPaySource() == 4) {
            str2 = "9";
        } else {
            str2 = "6";
        }
        BankCardRouter.navigateToBindCardSimple(this.context, bankCode, str3, Long.valueOf(amount), str, source, str2, viewModel.getBehaviorId());
        // The flag is set only after the navigation call returns.
        viewModel.bankCardBindStarted = true;
        CcCurrentPayMethodModel value = (CcCurrentPayMethodModel) viewModel.cashierPayMethodLiveData.getValue();
        String str4 = null;
        if (value != null) {
            PayMethodEnum currentPayMethod = value.getCurrentPayMethod();
            if (currentPayMethod != null) {
                str4 = currentPayMethod.getMethodCode();
            }
        }
        // The method code falls back to an empty string when no current pay method is set.
        str4 = str4 == null ? "" : str4;
        String behaviorId = viewModel.getBehaviorId();
        String str5 = viewModel.bizOrderId;
        // Tracking parameters: method_code and behavior_id are seeded at creation, then
        // biz_order_id and a bind_status of start are added.
        ArrayMap createArrayMap = ViewHelper.createArrayMap(8, "method_code", str4, "behavior_id", behaviorId);
        createArrayMap.put("biz_order_id", str5);
        createArrayMap.put("bind_status", "start");

        SensorTracker.track("finance_app_click", "400002", "9187", createArrayMap);
    }
}
