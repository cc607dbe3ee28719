/*
 * Receives the bank-card details looked up for the number typed on AddBankCardActivity. On a
 * non-null result it builds an Intent for the verify-bank-card screen from three sources: the
 * lookup result, the typed card number, and the scene, identity, order and token values held on
 * the activity. The Intent is started through the activity's bankCardLauncher, so the result goes
 * to whatever callback that launcher was registered with. A null result runs only the base
 * ProgressDialogCallback success handling and opens nothing.
 */
package com.torveria.duapp.modules.pay.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.RouteBuilder;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo;
import com.torveria.duapp.modules.pay.DataConfig;
import com.torveria.duapp.modules.pay.databinding.ActivityAddBankCardBinding;

public final class BankCardInfoCallback extends ProgressDialogCallback<BankCardInfo> {
    public final AddBankCardActivity activity;

    public BankCardInfoCallback(AddBankCardActivity addBankCardActivity) {
        super(addBankCardActivity, false);
        this.activity = addBankCardActivity;
    }

    @Override
    public final void onSuccess(BankCardInfo obj) {
        BankCardInfo bankCardInfo = (BankCardInfo) obj;
        // The base success handling runs before the null check, so it happens even when no card
        // info came back.
        super.onSuccess(bankCardInfo);
        if (bankCardInfo != null) {
            Integer cardType = bankCardInfo.getCardType();
            String bankName = bankCardInfo.getBankName();
            ActivityAddBankCardBinding activityAddBankCardBinding = this.activity.binding;
            if (activityAddBankCardBinding == null) {
                activityAddBankCardBinding = null;
            }
            // The card number is read from the input view when the response arrives, not when the
            // request was sent. Any edits made while waiting therefore end up in the Intent.
            String content = activityAddBankCardBinding.cardNoInput.getContent();
            int i = this.activity.scene;
            String str = this.activity.sceneType;
            String str2 = this.activity.name;
            String str3 = this.activity.certNo;
            String str4 = this.activity.bindCardSceneType;
            String str5 = this.activity.orderNo;
            Long amount = this.activity.amount;
            String str6 = this.activity.accessToken;
            String bankCode = bankCardInfo.getBankCode();
            DataConfig.BankCardPageSource dataConfig$BankCardPageSource = DataConfig.BankCardPageSource.AddBankCard;
            // The destination Activity class is resolved from the route path and put into a plain
            // Intent. This lets the Intent be started through an ActivityResultLauncher below.
            RouteMeta routeMeta = RouteBuilder.buildPostcard("/pay/VerifyBankCardActivity");
            Intent intent = new Intent(this.activity, routeMeta.getDestination());
            // A null card type defaults to 1 and a null amount (the amt extra) defaults to 0L,
            // because unboxing a null Integer or Long would throw.
            intent.putExtra("cardType", cardType != null ? cardType.intValue() : 1);
            intent.putExtra("bankName", bankName);
            intent.putExtra("bankNum", content);
            intent.putExtra("scene", i);
            intent.putExtra("name", str2);
            intent.putExtra("certNo", str3);
            intent.putExtra("sceneType", str);
            intent.putExtra("bindCardSceneType", str4);
            // This entry point always sends cardId, routeId, pageType and buttonSource as empty
            // strings. pageSource marks the caller as the AddBankCard page.
            intent.putExtra("cardId", "");
            intent.putExtra("routeId", "");
            intent.putExtra("orderNo", str5);
            intent.putExtra("amt", amount != null ? amount.longValue() : 0L);
            intent.putExtra("pageSource", dataConfig$BankCardPageSource.getSource());
            intent.putExtra("pageType", "");
            intent.putExtra("buttonSource", "");
            intent.putExtra("accessToken", str6);
            intent.putExtra("bankCode", bankCode);
            ActivityResultLauncher<Intent> activityResultLauncher = this.activity.bankCardLauncher;
            if (activityResultLauncher == null) {
                activityResultLauncher = null;
            }
            activityResultLauncher.launch(intent);
        }
    }
}
