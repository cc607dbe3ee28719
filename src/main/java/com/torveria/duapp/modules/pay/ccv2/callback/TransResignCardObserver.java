/*
 * On each PayRefreshEvent, collects resign parameters from the view model's bank-card extension
 * info and current bank card. It puts them as extras on an intent for TransResignCardActivity,
 * launches it through the callback's resultLauncher and sets waitingForResult. Missing data falls
 * back to defaults: a null card or null ext gives null fields, channelCode "" and cardType "1".
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethodExtInfoModel;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.TransResignCardActivity;

import java.util.Map;

import kotlin.collections.MapsKt;

import events.PayRefreshEvent;

/**
 * 银行卡重签观察者.
 * <p>
 * 构建重签参数并创建跳转Intent，启动TransResignCardActivity。
 * </p>
 */
public final class TransResignCardObserver implements Observer<PayRefreshEvent> {

    public final CashierBCPreConsultViewCallback callback;

    public TransResignCardObserver(final CashierBCPreConsultViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(final PayRefreshEvent t) {
        final PayMethodExtInfoModel ext = callback.getViewModel().getBankCardExtInfo();
        final BankCardInfo first = (BankCardInfo) callback.getViewModel().currentBankCardLiveData.getValue();
        // With no current card, String.valueOf on the null Long gives the text "null", which
        // becomes both the map key and the cardId extra. A card id of 42 gives "42".
        final String cardId = String.valueOf(first != null ? Long.valueOf(first.getCardId()) : null);
        final Map<String, String> bankResignInfo = ext != null ? ext.getBankResignInfo() : null;
        // The resign-info map is keyed by the card id string. A missing map is replaced by an
        // empty one, so the lookup simply yields null.
        final String channelCode = (bankResignInfo == null ? MapsKt.<String, String>emptyMap() : bankResignInfo).get(cardId);
        final String channelCode1 = channelCode != null ? channelCode : "";
        final String businessCode = ext != null ? ext.getReSignCardBusinessCode() : null;
        final String signType = ext != null ? ext.getReSignCardSignType() : null;
        final BankCardInfo first1 = (BankCardInfo) callback.getViewModel().currentBankCardLiveData.getValue();
        final Integer cardType = first1 != null ? first1.getCardType() : null;
        // Defaults to 1 when there is no card or no type; for example, type 2 gives "2".
        final String cardTypeStr = String.valueOf(cardType != null ? cardType : 1);
        final ActivityResultLauncher<Intent> launcher = callback.resultLauncher != null ? callback.resultLauncher : null;
        final String orderId = callback.getViewModel().getOrderId();
        final Intent intent = new Intent(callback.activity, TransResignCardActivity.class);
        intent.putExtra("cardSignType", signType);
        // These three extras are always put as explicit null strings.
        intent.putExtra("bankRouteBusinessScene", (String) null);
        intent.putExtra("source", (String) null);
        intent.putExtra("secondSource", (String) null);
        intent.putExtra("cardId", cardId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("businessCode", businessCode);
        intent.putExtra("cardType", cardTypeStr);
        intent.putExtra("channelCode", channelCode1);
        intent.putExtra("isFinanceFloating", true);
        launcher.launch(intent);
        callback.getViewModel().waitingForResult = true;
    }
}
